// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * The ads SDK's connection to the Play services cache of ad assets: the client (connection), the
 * service once connected (null before and after) and the lock that waiters wait on.
 */
public final class CacheHolder {
    public final Object lock = new Object();
    public BaseGmsClient connection;
    public ServiceProxy service;

    /** Drops the connection and its service, so a later request connects again. */
    public static void reset(CacheHolder holder) {
        synchronized (holder.lock) {
            BaseGmsClient connection = holder.connection;
            if (connection != null) {
                if (connection.isConnected() || connection.isConnecting()) {
                    connection.disconnect();
                }
                holder.connection = null;
                holder.service = null;
            }
        }
    }
}
