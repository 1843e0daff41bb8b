// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * Presents the outcome of showing an ad to its target (the ad's presenter or its show callback).
 */
public interface ProcessingCallback {
    void present(Object target);
}
