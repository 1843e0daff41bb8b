/*
 * Builder type that starts from a given message's default instance.
 */
package unnamed;

public final class NestedMessage extends BaseBuilder {
    public NestedMessage(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
