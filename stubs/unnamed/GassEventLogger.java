// Stand-in for a class of the Google Mobile Ads SDK's ad-shield part (play-services-ads, renamed in
// this code), which no registry here serves. Ads never load in this build; events go to the log.
package unnamed;

import android.util.Log;

/**
 * Logs the numbered events of one ad-shield request, and keeps how the request ended
 * (resultState: 2 for a reply, 3 for a reply with status 7).
 */
public final class GassEventLogger {
    public int resultState;

    public final void log(int event, long elapsedMs, Exception error) {
        Log.d("Ads", "gass event " + event + " after " + elapsedMs + " ms", error);
    }
}
