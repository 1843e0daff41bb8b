package unnamed;

/**
 * A model update that is handed to the launcher's callbacks on the main thread.
 */
public interface CallbacksTask {
    /**
     * Runs on the main thread with the bound callbacks.
     */
    void dispatchList(LauncherCallbacks callbacks);
}
