// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

/**
 * The request of the SDK's ad request queue that is running. As no ads load in this build, it
 * ends as soon as it starts, and the queue is told at once.
 */
public final class AdQueueTask {
    public final AdQueueConfig config;
    public final EventHandler handler;
    public final QueuedAdRequest request;

    public AdQueueTask(AdQueueConfig config, EventHandler handler, QueuedAdRequest request) {
        this.config = config;
        this.handler = handler;
        this.request = request;
    }

    public void start(Runnable onDone) {
        onDone.run();
    }
}
