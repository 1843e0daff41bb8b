// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * Wraps the tracker of an ad unit's exposure as a listener of the ad's state.
 */
public final class ClientWrapper {
    public final AdExposureTracker tracker;

    public ClientWrapper(AdExposureTracker tracker) {
        this.tracker = tracker;
    }
}
