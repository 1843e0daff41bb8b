// Stand-in for a class of the Google Mobile Ads SDK's ad-shield part (play-services-ads, renamed in
// this code), which no registry here serves. Ads never load in this build; events go to the log.
package unnamed;

import android.util.Log;

/**
 * Logs the numbered events of the ad shield's program cache with the time they took.
 */
public final class EventTracker {
    public final void logEvent(int event, long startTimeMillis) {
        Log.d("Ads", "program event " + event + " after " + (System.currentTimeMillis() - startTimeMillis) + " ms");
    }

    public final void logEventDetail(int event, String detail, long startTimeMillis) {
        Log.d("Ads", "program event " + event + " (" + detail + ") after " + (System.currentTimeMillis() - startTimeMillis) + " ms");
    }
}
