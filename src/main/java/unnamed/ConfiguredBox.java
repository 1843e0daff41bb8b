/*
 * Builder over a GeneratedMessageLite that adds nothing to BaseBuilder.
 */
package unnamed;

public final class ConfiguredBox extends BaseBuilder {
    public ConfiguredBox(GeneratedMessageLite message) {
        super(message);
    }
}
