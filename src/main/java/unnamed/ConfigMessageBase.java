/*
 * A builder type that only forwards a message instance to BaseBuilder.
 */
package unnamed;

public final class ConfigMessageBase extends BaseBuilder {
    public ConfigMessageBase(GeneratedMessageLite options) {
        super(options);
    }
}
