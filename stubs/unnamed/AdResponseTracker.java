// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build, so nothing extends it.
package unnamed;

/**
 * The client of an ad web view, which follows the page it shows; r is told when the page has
 * loaded.
 */
public abstract class AdResponseTracker {
    public Object r;

    /** Tells the client that the page has loaded. */
    public abstract void H0();
}
