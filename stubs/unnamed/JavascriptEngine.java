// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build.
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.zzs;

import java.util.HashMap;

/**
 * The SDK's JavaScript engine: a web view (webView) that runs the SDK's script, with handlers for
 * the messages the script sends. The engine is not part of this build: making one always fails,
 * which the SDK reports as an engine that could not be loaded.
 */
public final class JavascriptEngine {
    public final AdResponse webView;
    private final HashMap<String, ScriptMessageHandler> handlers = new HashMap<>();

    public JavascriptEngine(Context context, VersionInfoParcel versionInfo) {
        throw new UnsupportedOperationException("The ads SDK's JavaScript engine is not part of this build");
    }

    /** Calls handler for each message the script sends under name. */
    public final void registerHandler(String name, ScriptMessageHandler handler) {
        handlers.put(name, handler);
    }

    /** Runs task on the main thread, where the engine's web view lives. */
    public static void runOnUi(Runnable task) {
        zzs.zza.post(task);
    }
}
