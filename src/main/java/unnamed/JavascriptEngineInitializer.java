/*
 * Starts creating the native JavaScript engine and returns a RequestHolder right away, before the
 * engine exists. call() builds the holder from this object's dependencies and submits an
 * EngineCreator, given the script read from a flag, to the background ad executor. It then chains
 * EngineCallback(1, holder) on the supplied executor. The chained future is stored in
 * holder.engineFuture.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.zza;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class JavascriptEngineInitializer implements Callable {

    public final Context context;

    public final Executor executor;

    public final JavascriptLoader loader;

    public final VersionInfoParcel versionInfo;

    public final zza adConfig;

    public final AdDataStore adOptions;

    public final AdSessionTracker signalsCollector;

    public final AdConfigSource webViewFactory;

    public final Gateway gateway;

    public final BridgeFactory bridgeFactory;

    public JavascriptEngineInitializer(
            Context context,
            Executor executor,
            JavascriptLoader loader,
            VersionInfoParcel versionInfo,
            zza adConfig,
            AdDataStore adOptions,
            AdSessionTracker signalsCollector,
            AdConfigSource webViewFactory,
            Gateway gateway,
            BridgeFactory bridgeFactory) {
        this.context = context;
        this.executor = executor;
        this.loader = loader;
        this.versionInfo = versionInfo;
        this.adConfig = adConfig;
        this.adOptions = adOptions;
        this.signalsCollector = signalsCollector;
        this.webViewFactory = webViewFactory;
        this.gateway = gateway;
        this.bridgeFactory = bridgeFactory;
    }

    @Override
    public final Object call() {
        RequestHolder holder = new RequestHolder(this);
        // engineFuture is assigned while holding the holder's monitor, so code that locks the
        // holder sees the field already set.
        synchronized (holder) {
            String engineScript = (String) zzbd.zzc().a(AdsFlags.nativeJavascriptFlag);
            // Starts the engine in the background and logs a failure under the given name
            FutureLogger.logFailure(
                    holder.engineFuture = FutureUtils.transformAsync(
                            FutureUtils.submit(
                                    new EngineCreator(holder.context, holder.loader, holder.versionInfo, holder.adConfig,
                                            holder.webViewFactory, holder.gateway, holder.adOptions, engineScript),
                                    AdExecutors.background),
                            new EngineCallback(1, holder),
                            holder.executor),
                    "NativeJavascriptExecutor.initializeEngine");
        }
        // The caller gets the holder at once. The engine can be used only after engineFuture
        // completes.
        return holder;
    }
}
