package unnamed;

public final class NestedMessage extends BaseBuilder {
    public NestedMessage(LiteMessage defaultInstance) {
        super(defaultInstance);
    }
}
