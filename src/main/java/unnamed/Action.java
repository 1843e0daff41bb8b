package unnamed;

/**
 * An action.
 */
public interface Action {
    /**
     * Invoke logic for this action.
     */
    void execute();
}
