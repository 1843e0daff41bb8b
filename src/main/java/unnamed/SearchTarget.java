package unnamed;

/**
 * A view registered with the drawer's search helper; it is told when the query is cleared.
 */
public interface SearchTarget {
    /**
     * Takes no arguments, so the query is not passed in.
     */
    void checkQueryEmpty();
}
