/*
 * Adds no behaviour to BaseBuilder and only hands the message to its constructor.
 */
package unnamed;

public final class ForwardingWrapper extends BaseBuilder {
    public ForwardingWrapper(GeneratedMessageLite message) {
        super(message);
    }
}
