/*
 * Listener contract through which a list reports refreshes, single additions and removals, and
 * resets.
 */
package unnamed;

public interface AppListCallback {
    void onRefresh();

    void onItemAdded(Event event);

    void onItemRemoved(Event event);

    void onReset();
}
