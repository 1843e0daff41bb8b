package unnamed;

/**
 * Pairs a value with its position index.
 */
public final class IndexedValue2 {
    public final Object value;
    public final int index;

    public IndexedValue2(int index, Object value) {
        this.index = index;
        this.value = value;
    }
}
