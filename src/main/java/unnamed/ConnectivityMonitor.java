package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Watches the network connection for the image loader: it keeps the last known state and tells
 * its listener, which restarts failed requests once the device is connected again.
 */
public class ConnectivityMonitor {
    public final ConnectivityListener listener;
    public volatile boolean isConnected;

    public ConnectivityMonitor(Context context, ConnectivityListener listener) {
        this.listener = listener;
        // The state at construction is the baseline; only a later change to connected restarts
        // requests.
        this.isConnected = checkConnected(context);
    }

    /**
     * Whether the active network is connected. Without the permission or on a platform error the
     * device counts as connected, so that requests are not held back.
     */
    public static boolean checkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
        } catch (RuntimeException e) {
            return true;
        }
    }

    /**
     * The network callback's report (NetworkStateCallback mode 3, on a binder thread): the new
     * state is taken on the main thread, and on a switch to connected the listener starts its
     * failed requests again.
     */
    public static void setConnected(final ConnectivityMonitor monitor, final boolean connected) {
        // Posted to the main thread, so the flag is read and replaced in order with other
        // main-thread work.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                boolean wasConnected = monitor.isConnected;
                monitor.isConnected = connected;
                // Only a change from disconnected to connected restarts; repeated connected
                // reports and disconnects do nothing.
                if (wasConnected != connected && connected) {
                    monitor.listener.restartRequests();
                }
            }
        });
    }
}
