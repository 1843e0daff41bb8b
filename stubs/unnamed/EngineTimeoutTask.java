// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

import java.util.ArrayList;

/**
 * Fails an engine load that has not finished in time.
 */
public final class EngineTimeoutTask implements Runnable {
    public final JsEngineFactory factory;
    public final EngineLoadCallback callback;
    public final JavascriptEngine engine;
    public final ArrayList initializationTasks;
    public final long startTime;
    public final int attempt;

    public EngineTimeoutTask(JsEngineFactory factory, EngineLoadCallback callback, JavascriptEngine engine, ArrayList initializationTasks, long startTime, int attempt) {
        this.factory = factory;
        this.callback = callback;
        this.engine = engine;
        this.initializationTasks = initializationTasks;
        this.startTime = startTime;
        this.attempt = attempt;
    }

    @Override
    public final void run() {
        if (!callback.result.isDone()) {
            callback.setFailed();
        }
    }
}
