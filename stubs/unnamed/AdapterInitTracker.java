// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code):
// it tracks how the SDK and its mediation adapters initialize. No registry here serves the SDK and
// ads never load in this build, so no adapter ever becomes ready.
package unnamed;

import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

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

    /**
     * Starts the mediation adapters named (by class) in the SDK's adapter settings, a JSON object.
     * No mediation adapter is part of this build, so each is recorded as not ready; settings that
     * are not JSON name no adapter.
     */
    public final void startAdapters(String settings) {
        JSONObject adapters;
        try {
            adapters = new JSONObject(settings);
        } catch (JSONException | NullPointerException e) {
            return;
        }
        Iterator keys = adapters.keys();
        while (keys.hasNext()) {
            String className = (String) keys.next();
            recordStatus(className, (int) (SystemClock.elapsedRealtime() - startTime), "Failed to create Adapter.", false);
        }
    }

    /** Records the status of one adapter (or of the SDK itself, under its class name). */
    public final void recordStatus(String adapterName, int latencyMs, String description, boolean ready) {
        statusLogger.report(adapterName, (ready ? "ready" : "not ready") + ", " + latencyMs + " ms"
                + (description.isEmpty() ? "" : ", " + description));
    }
}
