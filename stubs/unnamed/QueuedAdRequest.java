// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

/**
 * A request waiting in the SDK's ad request queue, for one ad target.
 */
public final class QueuedAdRequest {
    public final Object target;

    public QueuedAdRequest(Object target) {
        this.target = target;
    }
}
