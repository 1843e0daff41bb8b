package unnamed;

/**
 * Builder of {@link RequestSettings}.
 */
public final class RequestSettingsBuilder extends BaseBuilder {
    public RequestSettingsBuilder(RequestSettings defaultInstance) {
        super(defaultInstance);
    }
}
