package unnamed;

import android.database.ContentObserver;

/**
 * Watches an app's unread count for its badge; the launcher tells it to re-read when another
 * app broadcasts that the count changed.
 */
public class UnreadMonitor {

    /** Re-reads the count on a change. */
    public ContentObserver observer;
}
