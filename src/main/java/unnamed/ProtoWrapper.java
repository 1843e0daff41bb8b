/*
 * A builder for a given message that adds nothing to BaseBuilder beyond its constructor.
 */
package unnamed;

public final class ProtoWrapper extends BaseBuilder {
    public ProtoWrapper(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
