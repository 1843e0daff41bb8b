// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code),
// which no registry here serves. Ads never load in this build.
package unnamed;

import android.util.Log;

/**
 * Reports a mediation adapter whose initialization failed.
 */
public final class AdapterEventReporter {
    public final void reportFailure(String adapterName, String reason) {
        Log.w("Ads", "adapter " + adapterName + " failed: " + reason);
    }
}
