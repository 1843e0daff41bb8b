// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

/**
 * One request of the ads preload queue; drainOnFailure says whether its failure lets every
 * buffered request go at once.
 */
public final class PreloadItem {
    public final Object request;
    public final boolean drainOnFailure;

    public PreloadItem(Object request, boolean drainOnFailure) {
        this.request = request;
        this.drainOnFailure = drainOnFailure;
    }
}
