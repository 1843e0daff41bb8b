package unnamed;

/**
 * Work that runs against the launcher's workspace once the launcher is there.
 */
public interface ItemHandler {
    /**
     * Receives the launcher the work was waiting for and changes the workspace through it.
     */
    void applyToWorkspace(LauncherTarget launcherTarget);
}
