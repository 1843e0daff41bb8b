package unnamed;

/**
 * The lookup used when none is given: it has no entries of its own.
 */
public final class DefaultLookup {
    public static final DefaultLookup DEFAULT = new DefaultLookup();

    /**
     * Private, so DEFAULT is the only instance and can be compared by reference.
     */
    private DefaultLookup() {
    }
}
