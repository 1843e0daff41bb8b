package unnamed;

public final class ConfigMessageBase extends BaseBuilder {
    public ConfigMessageBase(vi5 options) {
        super(options);
    }
}
