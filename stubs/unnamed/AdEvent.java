// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * A change of the state of an ad on screen: whether it is exposed (seen) now.
 */
public final class AdEvent {
    public final boolean exposed;

    public AdEvent(boolean exposed) {
        this.exposed = exposed;
    }
}
