// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import android.content.Context;

/**
 * Tells the ads SDK which kinds of intents the device can handle (calls, texts, calendar, ...), as
 * a signal of an ad request; the flag says whether the check may start activities' queries.
 */
public final class IntentAvailabilityChecker {
    public final Context context;
    public final boolean queryAll;

    public IntentAvailabilityChecker(Context context, boolean queryAll) {
        this.context = context;
        this.queryAll = queryAll;
    }
}
