// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

import java.util.concurrent.Executor;

/**
 * The ads preload queue: requests wait in buffer and go to the executor one at a time.
 */
public final class PreloadQueue {
    public final PreloadBuffer buffer = new PreloadBuffer();
    public final Executor executor;

    public PreloadQueue(Executor executor) {
        this.executor = executor;
    }

    /** Starts a request. */
    public void dispatch(Object request) {
        executor.execute((Runnable) request);
    }
}
