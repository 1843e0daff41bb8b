// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code),
// which no registry here serves. Ads never load in this build.
package unnamed;

import android.util.Log;

/**
 * Logs the status that one mediation adapter reached while the SDK initialized.
 */
public final class AdapterStatusLogger {
    public final void report(String adapterName, String status) {
        Log.d("Ads", "adapter " + adapterName + ": " + status);
    }
}
