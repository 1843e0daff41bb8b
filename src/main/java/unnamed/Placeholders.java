package unnamed;

/**
 * Placeholder values for fields that start out empty.
 */
public final class Placeholders {
    /** An empty value, shared. */
    public static final Object EMPTY = new Object();

    /**
     * Holds a constant only, so it has no instances.
     */
    private Placeholders() {
    }
}
