// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

/**
 * Where ad requests for the SDK's queue come from; handler is told of each.
 */
public final class AdQueueSource {
    public Object handler;
}
