// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * Two parts of the ads SDK's work that run together: first and second.
 */
public final class CombinedFuture {
    public final Object first;
    public final Object second;

    public CombinedFuture(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
