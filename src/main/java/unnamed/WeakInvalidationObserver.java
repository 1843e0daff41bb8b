/*
 * Forwards table invalidations to a delegate held only through a weak reference, so this observer
 * does not keep the delegate alive. After the delegate is collected, the next invalidation removes
 * this observer from the tracker. If the tracker's observed tables then change, it refreshes their
 * triggers on the writable database, provided the database is open.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Set;

public final class WeakInvalidationObserver extends TableObserver {
    public final WeakReference delegateRef;
    public final TableChangeTracker tracker;

    public WeakInvalidationObserver(TableChangeTracker observer, TableObserverDelegate obj) {
        // Observes the same tables as the delegate.
        super(obj.tables);
        this.tracker = observer;
        this.delegateRef = new WeakReference(obj);
    }

    @Override // unnamed.TableObserver
    public final void onInvalidated(Set set) {
        TableObserver delegate = (TableObserver) this.delegateRef.get();
        if (delegate != null) {
            delegate.onInvalidated(set);
            return;
        }
        // The delegate was collected: unregister this observer from the tracker.
        TableChangeTracker tracker = this.tracker;
        ObserverEntry entry;
        // Only the map removal happens under the map's lock. Trigger work runs after the lock is
        // released.
        synchronized (tracker.observerMap) {
            entry = (ObserverEntry) tracker.observerMap.remove(this);
        }
        // A null entry means this observer was already removed, so nothing else changes.
        if (entry != null) {
            if (tracker.observedTables.onRemoved(entry.tableIds)) {
                TrackedDatabase database = tracker.database;
                // A closed database skips the trigger refresh.
                if (database.isOpen()) {
                    tracker.refreshTriggers(database.getOpenHelper().getWritableDatabase());
                }
            }
        }
    }
}
