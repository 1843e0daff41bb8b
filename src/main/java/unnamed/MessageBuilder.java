/*
 * Builder for a generated lite message; all behavior comes from BaseBuilder on the given default
 * instance.
 */
package unnamed;

public final class MessageBuilder extends BaseBuilder {
    public MessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
