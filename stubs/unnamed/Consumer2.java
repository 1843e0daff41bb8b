// Stand-in for an interface of the Google Mobile Ads SDK (play-services-ads, renamed in this code),
// which no registry here serves. Ads never load in this build.
package unnamed;

/**
 * Told when an ad web view has finished loading a page: success, error code, description and URL.
 */
public interface Consumer2 {
    void zza(boolean success, int errorCode, String description, String url);
}
