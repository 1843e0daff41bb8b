package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.HashMap;

/**
 * One shared binding of a ConnectionManager: its clients, whether it is bound, and its state
 * (1 connected, 2 disconnected, 3 connecting). Connection events go to every client.
 */
public final class ServiceConnectionState implements ServiceConnection {
    /**
     * client key -> ServiceConnection; values are cast when events go out.
     */
    public final HashMap clients = new HashMap();
    public final ServiceKey key;
    public final ConnectionManager manager;
    /**
     * Starts as 2, disconnected.
     */
    public int state = 2;
    public boolean bound;
    public IBinder binder;
    public ComponentName componentName;

    public ServiceConnectionState(ConnectionManager manager, ServiceKey key) {
        this.manager = manager;
        this.key = key;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (manager.connections) {
            // Drops any queued message 1 for this key now that the service has answered.
            manager.handler.removeMessages(1, key);
            binder = service;
            componentName = name;
            // Clients are called while manager.connections is held.
            for (Object client : clients.values()) {
                ((ServiceConnection) client).onServiceConnected(name, service);
            }
            // Set to 1 only after every client was told.
            state = 1;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        synchronized (manager.connections) {
            manager.handler.removeMessages(1, key);
            binder = null;
            // The component name stays, but the binder is cleared.
            componentName = name;
            for (Object client : clients.values()) {
                ((ServiceConnection) client).onServiceDisconnected(name);
            }
            state = 2;
        }
    }
}
