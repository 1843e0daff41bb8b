// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import android.util.SparseIntArray;

/**
 * Counts the HTTP status codes of the ads SDK's signal requests and keeps the time of the last one
 * (requestTime, written under lock).
 */
public final class RequestStats {
    public final Object lock = new Object();
    public final SparseIntArray statusCounts = new SparseIntArray();
    public long requestTime;

    public final void recordStatusCode(int statusCode) {
        synchronized (lock) {
            statusCounts.put(statusCode, statusCounts.get(statusCode) + 1);
        }
    }
}
