// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * Holds the ad that is shown now (null when none) and the id of the app's ad session.
 */
public final class AdSessionHolder {
    public Screen ad;
    public final String sessionId;

    public AdSessionHolder(String sessionId) {
        this.sessionId = sessionId;
    }
}
