package unnamed;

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
}
