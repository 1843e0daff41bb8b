// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

/**
 * Told when the view it watches in an ad is clicked.
 */
public interface AdClickEventListener {
    void onEvent();
}
