// Stand-in for a class of the Google Mobile Ads SDK's ad-shield part (play-services-ads, renamed in
// this code), which no registry here serves. Ads never load in this build.
package unnamed;

/**
 * A piece of background work of the SDK that must not run twice at once: callers take lock, check
 * and set running, call runOnce, and report a failure to reporter.
 */
public final class SyncTask {
    public final Object lock = new Object();
    public boolean running;
    public final Runnable work;
    public final EventReporter reporter;

    public SyncTask(Runnable work, EventReporter reporter) {
        this.work = work;
        this.reporter = reporter;
    }

    /** Does the work once. */
    public static void runOnce(SyncTask task) throws Exception {
        task.work.run();
    }
}
