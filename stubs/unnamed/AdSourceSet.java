// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import android.content.Context;

/**
 * The sources an ad loader of the ads SDK reads from: its context and two app-wide sources.
 */
public final class AdSourceSet {
    public final Context context;
    public final Object source;
    public final Object auxiliary;

    public AdSourceSet(Context context, Object source, Object auxiliary) {
        this.context = context;
        this.source = source;
        this.auxiliary = auxiliary;
    }
}
