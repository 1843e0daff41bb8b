// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

import android.view.ViewGroup;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The frame a banner ad is shown in, the state of its view, and who hears about skipped refreshes.
 */
public final class BannerContainer {
    public final ViewGroup frame;
    public final AtomicInteger viewState = new AtomicInteger();
    public final BannerRefreshListener listener;

    public BannerContainer(ViewGroup frame, BannerRefreshListener listener) {
        this.frame = frame;
        this.listener = listener;
    }
}
