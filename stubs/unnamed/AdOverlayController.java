// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build, so no overlay is ever opened.
package unnamed;

import android.app.Activity;

/**
 * Controls an ad's full-screen overlay; close ends it and its activity.
 */
public final class AdOverlayController {
    public final Activity activity;
    public boolean closed;

    public AdOverlayController(Activity activity) {
        this.activity = activity;
    }

    /** Closes the overlay; finishing also ends its activity. */
    public final void close(boolean finish) {
        closed = true;
        if (finish) {
            activity.finish();
        }
    }
}
