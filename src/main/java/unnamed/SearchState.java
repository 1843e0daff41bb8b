package unnamed;

/**
 * The drawer search box's state: the query last typed (empty when no search runs).
 */
public final class SearchState {
    /**
     * Starts empty, the state with no search running.
     */
    public CharSequence query = "";
}
