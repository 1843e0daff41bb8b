// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

import java.util.ArrayList;

/**
 * Told when the engine's page has loaded: it then runs the engine's initialization tasks and
 * reports the engine to callback.
 */
public final class EngineLoadedListener {
    public final JsEngineFactory factory;
    public final ArrayList initializationTasks;
    public final long startTime;
    public final EngineLoadCallback callback;
    public final JavascriptEngine engine;

    public EngineLoadedListener(JsEngineFactory factory, ArrayList initializationTasks, long startTime, EngineLoadCallback callback, JavascriptEngine engine) {
        this.factory = factory;
        this.initializationTasks = initializationTasks;
        this.startTime = startTime;
        this.callback = callback;
        this.engine = engine;
    }
}
