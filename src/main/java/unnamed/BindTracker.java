package unnamed;

/**
 * Whether the model has bound everything it loaded to the launcher once.
 */
public class BindTracker {
    /**
     * Starts false, the boolean default, until a full bind has happened.
     */
    public boolean bindComplete;
}
