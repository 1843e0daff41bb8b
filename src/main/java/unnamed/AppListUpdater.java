package unnamed;

/**
 * Listener of the all-apps store: called after the set of apps, drawer folders or predictions
 * has changed.
 */
public interface AppListUpdater {
    /**
     * Receives no details of the change, so listeners read the store again.
     */
    void onAppsUpdated();
}
