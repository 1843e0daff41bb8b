// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code):
// it tracks how the SDK and its mediation adapters initialize. No registry here serves the SDK and
// ads never load in this build, so no adapter ever becomes ready.
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.Executor;

/**
 * Records the initialization status of each adapter: ready or not, a description and the time
 * it took. startTime is taken from elapsedRealtime when initialization starts.
 */
public final class AdapterInitTracker {
    public final Executor executor;
    public final InitErrorListener errorListener;
    public final AdapterStatusLogger statusLogger = new AdapterStatusLogger();
    public final AdapterEventReporter eventReporter = new AdapterEventReporter();
    public final ReportSink reportSink = new ReportSink();
    public final long startTime = SystemClock.elapsedRealtime();
    public boolean initialized;

    public AdapterInitTracker(Executor executor, InitErrorListener errorListener) {
        this.executor = executor;
        this.errorListener = errorListener;
    }

    /** Records the status of one adapter (or of the SDK itself, under its class name). */
    public final void recordStatus(String adapterName, int latencyMs, String description, boolean ready) {
        statusLogger.report(adapterName, (ready ? "ready" : "not ready") + ", " + latencyMs + " ms"
                + (description.isEmpty() ? "" : ", " + description));
    }
}
