// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

/**
 * Handles the script's "/jsLoaded" message: the engine is ready.
 */
public final class JsLoadedHandler implements ScriptMessageHandler {
    public final JsEngineFactory factory;
    public final long startTime;
    public final EngineLoadCallback callback;
    public final JavascriptEngine engine;

    public JsLoadedHandler(JsEngineFactory factory, long startTime, EngineLoadCallback callback, JavascriptEngine engine) {
        this.factory = factory;
        this.startTime = startTime;
        this.callback = callback;
        this.engine = engine;
    }
}
