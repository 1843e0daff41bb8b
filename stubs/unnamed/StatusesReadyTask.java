// Stand-in for a type of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves; written from the calls of the app-reached SDK files. Ads never load in
// this build.
package unnamed;

/**
 * Runs when the adapters' initialization is done: hands the adapters' statuses to the task that
 * waits for them.
 */
public final class StatusesReadyTask implements Runnable {
    public final AdapterStatusTracker tracker;
    public final CollectorTask task;

    public StatusesReadyTask(AdapterStatusTracker tracker, CollectorTask task) {
        this.tracker = tracker;
        this.task = task;
    }

    @Override
    public final void run() {
        task.onStatuses(tracker.getStatuses());
    }
}
