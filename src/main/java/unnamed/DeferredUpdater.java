package unnamed;

import java.util.ArrayList;

/**
 * Holds back updates of the workspace while a transition plays: an update posted while deferred
 * waits and runs once the deferral ends.
 */
public final class DeferredUpdater {
    public boolean deferred;
    public boolean pending;
    public final ArrayList<Runnable> updates = new ArrayList<>();

    /**
     * Runs the update now, or keeps it for later while deferred.
     */
    public void post(Runnable update) {
        if (deferred) {
            updates.add(update);
            pending = true;
        } else {
            update.run();
        }
    }

    /**
     * Runs the updates that were held back.
     */
    public void update() {
        // Copied and cleared first, so an update that posts again while deferred is kept for the
        // next round instead of changing the list being run.
        ArrayList<Runnable> copy = new ArrayList<>(updates);
        updates.clear();
        for (Runnable r : copy) {
            r.run();
        }
    }
}
