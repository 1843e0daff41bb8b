package unnamed;

/**
 * Told when the installed widget providers change, to refresh what waits for them.
 */
public interface IdleCallback {
    /**
     * Runs after each change to the installed providers, so it can run more than once.
     */
    void runNow();
}
