/*
 * A builder that adds nothing to BaseBuilder; its constructor only passes the message on.
 */
package unnamed;

public final class BuilderWrapper extends BaseBuilder {
    public BuilderWrapper(GeneratedMessageLite message) {
        super(message);
    }
}
