package unnamed;

/**
 * A bind step the model posts to the launcher.
 */
public interface AppBinder {
    /**
     * callbacks is the launcher that the step binds into.
     */
    void bindApps(LauncherCallbacks callbacks);
}
