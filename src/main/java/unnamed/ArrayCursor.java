package unnamed;

/**
 * A cursor over an array of items: position is the index of the next item.
 */
public class ArrayCursor {
    public final Object[] items;
    /**
     * Starts at 0 and reaches items.length once every item has been read.
     */
    public int position;

    public ArrayCursor(Object[] items) {
        this.items = items;
    }
}
