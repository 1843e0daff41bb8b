package unnamed;

/**
 * Builder of {@link ConfigMessage}.
 */
public final class ConfigMessageBuilder extends BaseBuilder {
    public ConfigMessageBuilder(ConfigMessage defaultInstance) {
        // The builder's starting message is the instance passed in.
        super(defaultInstance);
    }
}
