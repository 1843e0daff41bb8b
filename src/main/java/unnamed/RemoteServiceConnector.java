/*
 * An abstract base for a connection to a remote ad service. It holds a result future that a
 * connection failure completes with an error, and a lock around disconnecting. A static helper
 * attaches a follow-up task to a future when either of two flags is on.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.zzbvq;

import java.util.concurrent.Executor;

public abstract class RemoteServiceConnector implements ConnectionCallbacks, ConnectionFailedListener {
    public final SettableListenableFuture resultFuture = new SettableListenableFuture();
    public final Object lock = new Object();
    public zzbvq adRequestService;
    public RemoteAdClient connectionClient;
    public boolean connectionAttempted = false;
    public boolean disconnected = false;

    @Override
    public final void onConnectionSuspended(int i) {
        zzo.zze("Cannot connect to remote service, fallback to local instance.");
    }

    public final void disconnect() {
        synchronized (lock) {
            // The disconnected flag is set under the lock before the client is asked to stop.
            // connectionClient must already be assigned, and it is disconnected only while
            // connected or connecting.
            this.disconnected = true;
            if (this.connectionClient.isConnected() || this.connectionClient.isConnecting()) {
                this.connectionClient.disconnect();
            }
            // Flushes this thread's pending binder commands after the disconnect request.
            Binder.flushPendingCommands();
        }
    }

    public static void attachResultListener(Context context, SettableListenableFuture settableListenableFuture, Executor executor) {
        // With both flags off no listener is added, so the future's completion triggers nothing
        // from here.
        if (((Boolean) AdsFlags.primaryFlag.get()).booleanValue() || ((Boolean) AdsFlags.secondaryFlag.get()).booleanValue()) {
            settableListenableFuture.addListener(
                    new DeferredTask(settableListenableFuture, 0, new ContextAwareCallback(context)),
                    executor
            );
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        zzo.zze("Disconnected from remote ad request service.");
        // Fails the shared future with InvalidCodeException(1), so anything waiting on it gets
        // that error; a suspended connection only logs.
        resultFuture.setException(new InvalidCodeException(1));
    }
}
