/*
 * Builder for a generated lite message that passes the given message instance straight to
 * BaseBuilder.
 */
package unnamed;

public final class TimeoutConfigMessageBuilder extends BaseBuilder {
    public TimeoutConfigMessageBuilder(GeneratedMessageLite instanceMutableSequenceConfigMessage) {
        super(instanceMutableSequenceConfigMessage);
    }
}
