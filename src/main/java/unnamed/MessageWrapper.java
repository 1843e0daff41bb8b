/*
 * Passes the given message straight to BaseBuilder and adds nothing else.
 */
package unnamed;

public final class MessageWrapper extends BaseBuilder {
    public MessageWrapper(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
