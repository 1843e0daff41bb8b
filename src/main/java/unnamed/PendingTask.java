package unnamed;

/**
 * An item view with work left that the workspace runs once the launcher is idle.
 */
public interface PendingTask {
    /**
     * Runs on the main thread once the launcher is idle.
     */
    void execute();
}
