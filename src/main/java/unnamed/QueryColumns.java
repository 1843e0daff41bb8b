package unnamed;

/**
 * Column sets for content queries.
 */
public final class QueryColumns {
    /** The default projection: null, which asks for every column. */
    public static final String[] DEFAULT_PROJECTION = null;

    /**
     * Private, since the class only holds constants.
     */
    private QueryColumns() {
    }
}
