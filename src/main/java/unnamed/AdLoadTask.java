/*
 * Reacts to an ad event callback, but only when the config is enabled. If the holder has video
 * metadata, it picks the primary or fallback target and runs an AdEventRunnable on the executor.
 * If there is no metadata and a load future is pending, it can instead wait for the holder's
 * assets and native-strings futures to finish, then run an AdCallback on callbackExecutor. All
 * state comes from the holder, and the holder's lock is taken only to read its load future.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzbd;

import java.util.concurrent.Executor;

public final class AdLoadTask implements AdEventCallback {
    public final AdViewHolder adViewHolder;
    public final AdLoadConfig config;
    public final Executor executor;
    /**
     * Runs the listener that fires once both deferred futures settle; the constructor accepts an
     * AdTaskExecutor here, so that type is an Executor.
     */
    public final Executor callbackExecutor;

    public AdLoadTask(AdViewHolder adViewHolder, AdLoadConfig config, Executor executor, AdTaskExecutor callbackExecutor) {
        this.adViewHolder = adViewHolder;
        this.config = config;
        this.executor = executor;
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public final void zzt() {
        if (this.config.enabled) {
            AdViewHolder adViewHolder = this.adViewHolder;
            VideoMetadata videoMetadata = adViewHolder.getVideoMetadata();
            if (videoMetadata == null) {
                z51 future;
                // The load future is read under the holder's monitor, so a value another thread
                // wrote under the same lock is visible here.
                synchronized (adViewHolder) {
                    future = adViewHolder.loadFuture;
                }
                // With no pending load, control falls through to the metadata check below, which
                // does nothing because the metadata is null.
                if (future != null) {
                    AdFlag flag = AdsFlags.DEFER_UNTIL_LOADED;
                    // If the DEFER_UNTIL_LOADED flag is off, or either future is missing, the
                    // method returns without dispatching anything.
                    if ((Boolean) zzbd.zzc().a(flag)) {
                        z51 assetsFuture = adViewHolder.getAssetsFuture();
                        NativeStringsFuture nativeStringsFuture = adViewHolder.getNativeStringsFuture();
                        if (assetsFuture != null && nativeStringsFuture != null) {
                            // Wait for both futures before dispatching the callback
                            z51[] futures = {assetsFuture, nativeStringsFuture};
                            h75 combined = new FutureList(SourceHelper.listOf(futures), false);
                            AdCallback callback = new AdCallback(29, this);
                            Executor callbackExecutor = this.callbackExecutor;
                            // The listener wraps the combined future and an AdCallback tagged 29
                            // that refers back to this task; it runs on callbackExecutor once the
                            // combined future completes.
                            combined.addListener(new DeferredTask(combined, 0, callback), callbackExecutor);
                            return;
                        }
                        return;
                    }
                }
            }
            if (videoMetadata != null) {
                AdEventTarget target = adViewHolder.getPrimaryTarget();
                AdEventTarget fallbackTarget = adViewHolder.getFallbackTarget();
                // The primary target wins, and the fallback is used only when the primary is null;
                // when both are null nothing is scheduled.
                if (target == null) {
                    if (fallbackTarget == null) {
                        target = null;
                    } else {
                        target = fallbackTarget;
                    }
                }
                if (target != null) {
                    AdEventRunnable runnable = new AdEventRunnable(target, 4);
                    this.executor.execute(runnable);
                }
            }
        }
    }
}
