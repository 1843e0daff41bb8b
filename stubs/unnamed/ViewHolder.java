// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import android.view.ViewGroup;

/**
 * Holds the container view an ad is shown in.
 */
public final class ViewHolder {
    public final ViewGroup container;

    public ViewHolder(ViewGroup container) {
        this.container = container;
    }
}
