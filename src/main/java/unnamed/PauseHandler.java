package unnamed;

/**
 * Told when the periodic updates of the launcher's UI should run (true) or stop (false).
 */
public interface PauseHandler {
    /**
     * true stops the periodic updates and false lets them run again.
     */
    void setPaused(boolean paused);
}
