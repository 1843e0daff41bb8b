/*
 * Keeps a BitReader payload next to the integer handed to TypedItemBase.
 */
package unnamed;

public final class ItemWrapper2 extends TypedItemBase {
    public final BitReader payload;

    public ItemWrapper2(int i, BitReader reader) {
        super(i);
        this.payload = reader;
    }
}
