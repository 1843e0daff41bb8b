package unnamed;

import java.util.ArrayList;
import java.util.Set;

/**
 * Told by the connectivity monitor about connection changes: it holds the request manager's lock
 * and the tracker of that manager's requests.
 */
public class ConnectivityListener {
    public final Object lock;
    public final ConnectionHolder tracker;

    public ConnectivityListener(Object lock, ConnectionHolder tracker) {
        this.lock = lock;
        this.tracker = tracker;
    }

    /**
     * The device is connected again: under the manager's lock, every request that is neither
     * complete nor cleared is cleared and begun again, or queued while the tracker is paused.
     */
    public void restartRequests() {
        synchronized (lock) {
            for (PendingRequest pendingRequest : (ArrayList<PendingRequest>) CollectionUtil.snapshot((Set) tracker.requests)) {
                // Complete and cleared requests are left alone; only the rest are restarted.
                if (!pendingRequest.isComplete() && !pendingRequest.isCleared()) {
                    // Cleared even when it is then only queued, so a paused request waits in a
                    // cleared state.
                    pendingRequest.clear();
                    // While paused it goes into the pending list instead of starting.
                    if (!tracker.paused) {
                        pendingRequest.begin();
                    } else {
                        ((ArrayList) tracker.pendingRequests).add(pendingRequest);
                    }
                }
            }
        }
    }
}
