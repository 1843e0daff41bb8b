package unnamed;

/**
 * Base of items that carry an int type given at construction (ItemWrapper2).
 */
public abstract class TypedItemBase {
    public final int type;

    public TypedItemBase(int type) {
        this.type = type;
    }
}
