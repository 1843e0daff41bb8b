// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

import com.google.android.gms.ads.internal.util.zzby;

/**
 * Handles the script's "/requestReload" message by raising reloadSignal; the signal runs this
 * handler, which loads a new engine.
 */
public final class ReloadRequestHandler implements Runnable, ScriptMessageHandler {
    public final JsEngineFactory factory;
    public final JavascriptEngine engine;
    public final zzby reloadSignal;
    public boolean reloadRequested;

    public ReloadRequestHandler(JsEngineFactory factory, JavascriptEngine engine, zzby reloadSignal) {
        this.factory = factory;
        this.engine = engine;
        this.reloadSignal = reloadSignal;
    }

    @Override
    public final void run() {
        reloadRequested = true;
    }
}
