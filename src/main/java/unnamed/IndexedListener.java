package unnamed;

/**
 * A shared callback object of the ads runtime; index tells which of its roles an instance plays.
 */
public final class IndexedListener {
    /**
     * Fixed at construction. Instances with the same index play the same role.
     */
    public final int index;

    public IndexedListener(int index) {
        this.index = index;
    }
}
