// Stand-in for an interface of the Google Mobile Ads SDK (play-services-ads, renamed in this code),
// which no registry here serves. Ads never load in this build, so nothing implements it.
package unnamed;

/**
 * The client of an ad web view, which follows the page it shows.
 */
public interface AdResponseTracker {
    /** Tells the client that the page has loaded. */
    void H0();
}
