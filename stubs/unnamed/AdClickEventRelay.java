// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

/**
 * Passes clicks on a view of an ad to its listener.
 */
public final class AdClickEventRelay {
    public final AdClickEventListener listener;

    public AdClickEventRelay(AdClickEventListener listener) {
        this.listener = listener;
    }
}
