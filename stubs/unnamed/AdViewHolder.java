// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

import android.view.View;

/**
 * The views of a rendered ad: p is the ad's own view, E gives the view that stands for the ad where
 * a static view is asked for. Both are null until an ad has been rendered, which never happens in
 * this build.
 */
public final class AdViewHolder {
    public View p;
    public View staticView;

    public final synchronized View E() {
        return staticView;
    }
}
