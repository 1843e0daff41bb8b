// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

/**
 * One step of the ads SDK's event handling, run for each registered handler.
 */
public interface AdLifecycleHandler {
    /** Tells the handler that its ad's host resumed. */
    void zze();
}
