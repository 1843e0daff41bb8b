/*
 * Feeds Android binding callbacks into a shared ConnectionManager. A connected binder becomes the
 * manager's service proxy under its lock, and then a message carrying clientId is posted to its
 * handler. A disconnect clears the proxy under the same lock and posts another message, and a null
 * binder goes straight to handleDisconnect.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class GmsServiceConnection implements ServiceConnection {
    public final ConnectionManager client;
    public final int clientId;

    public GmsServiceConnection(ConnectionManager connectionmanager, int i) {
        this.client = connectionmanager;
        this.clientId = i;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ConnectionManager connectionManager = this.client;
        if (iBinder == null) {
            ConnectionManager.handleDisconnect(connectionManager);
            return;
        }
        synchronized (connectionManager.lock) {
            ConnectionManager connectionManager2 = this.client;
            // queryLocalInterface yields the in-process object when the service runs in this
            // process; otherwise the binder is wrapped in a new proxy for cross-process calls.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            connectionManager2.service = queryLocalInterface != null && (queryLocalInterface instanceof BrokerProxy) ? (BrokerProxy) queryLocalInterface : new BrokerProxy(iBinder);
        }
        ConnectionManager connectionManager3 = this.client;
        int clientId = this.clientId;
        Handler handler = connectionManager3.handler;
        // The message is posted after the lock is released, so the handler's work runs later on
        // its looper without holding it.
        handler.sendMessage(handler.obtainMessage(7, clientId, -1, new ResultHandler(connectionManager3, 0)));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        ConnectionManager connectionManager;
        synchronized (this.client.lock) {
            connectionManager = this.client;
            connectionManager.service = null;
        }
        int clientId = this.clientId;
        Handler handler = connectionManager.handler;
        handler.sendMessage(handler.obtainMessage(6, clientId, 1));
    }
}
