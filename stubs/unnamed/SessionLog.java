// Stand-in for a type of the IAB Open Measurement SDK that the Google Mobile Ads SDK bundles
// (renamed in this code); neither is served here. Ads never load in this build.
package unnamed;

import android.util.Log;

/**
 * The measurement SDK's log.
 */
public final class SessionLog {
    private SessionLog() {
    }

    public static void error(String message) {
        Log.e("OMIDLIB", message);
    }
}
