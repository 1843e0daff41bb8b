// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * Told when the connection to a Google Play service is lost for a while (cause is the reason
 * code).
 */
public interface ServiceCallbacks {
    void onConnectionSuspended(int cause);
}
