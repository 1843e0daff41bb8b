/*
 * A builder type with no logic of its own; construction just passes the message to BaseBuilder.
 */
package unnamed;

public final class GeneratedBuilder extends BaseBuilder {
    public GeneratedBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
