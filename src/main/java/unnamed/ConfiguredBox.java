package unnamed;

public final class ConfiguredBox extends BaseBuilder {
    public ConfiguredBox(BaseMessage message) {
        super(message);
    }
}
