/*
 * Builds asynchronous signal tasks whose behaviour is chosen by type. The type is set by the
 * constructor used: 5, 3 or 4 by the typed constructors, or passed in by the generic one. The type
 * maps to a fixed number in zza. zzb returns a future: usually by submitting an IndexedTask that
 * carries a fixed index and this factory to the executor. Type 0 first initializes flags from its
 * context, and type 1 consults a signal cache and flags before deciding whether to submit.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.zzj;

import java.util.Set;
import android.text.TextUtils;

public final class TaskFactory implements SignalTaskSource {
    public final int type;
    /**
     * What context, data and extra hold depends on the constructor; the type-4 constructor, for
     * instance, stores a PackageInfo in context.
     */
    public final Object context;
    /**
     * zzb casts this to TaskExecutor, so it must be one for any type.
     */
    public final ListeningExecutor executor;
    public final Object data;
    public final Object extra;

    public TaskFactory(Context context, ListeningExecutor executor, AdConfig config, VersionInfoParcel versionInfo) {
        this.type = 5;
        this.context = context;
        this.executor = executor;
        this.data = config;
        this.extra = versionInfo;
    }

    public TaskFactory(ListeningExecutor executor, Object context, Object data, Object extra, int type) {
        this.type = type;
        this.executor = executor;
        this.context = context;
        this.data = data;
        this.extra = extra;
    }

    public TaskFactory(ListeningExecutor executor, ViewGroup viewGroup, Context context, Set set) {
        this.type = 3;
        this.executor = executor;
        this.data = set;
        this.extra = viewGroup;
        this.context = context;
    }

    public TaskFactory(ListeningExecutor executor, AdConfig config, PackageInfo packageInfo, zzj util) {
        this.type = 4;
        this.executor = executor;
        this.data = config;
        this.context = packageInfo;
        this.extra = util;
    }

    @Override
    public final int zza() {
        // Each type 0 to 5 has its own fixed number; every other type returns 35.
        switch (this.type) {
            case 0:
                return 3;
            case 1:
                return 1;
            case 2:
                return 17;
            case 3:
                return 22;
            case 4:
                return 26;
            case 5:
                return 53;
            default:
                return 35;
        }
    }

    @Override
    public final ListenableFuture zzb() {
        switch (this.type) {
            case 0:
                // Type 0 needs context to be a Context, since flags are initialized from it before
                // the task is submitted.
                AdsFlags.initialize((Context) this.context);
                return ((TaskExecutor) this.executor).submit(new IndexedTask(10, this));
            case 1:
                SignalCache cache = (SignalCache) this.extra;
                AdFlag cacheFlag = AdsFlags.cachedResultEnabled;
                // With the cached-result flag on and a result cached, that result is returned as a
                // completed future and no task runs.
                if (((Boolean) zzbd.zzc().getValue(cacheFlag)).booleanValue()) {
                    SignalResult cachedResult = cache.cachedResult;
                    if (cachedResult != null) {
                        return FileUtils.completedFuture(cachedResult);
                    }
                }
                AdFlag keyFlag = AdsFlags.signalKey;
                String key = (String) zzbd.zzc().getValue(keyFlag);
                // A new request needs a key, and either the cache flag or signals enabled with no earlier request
                if (!TextUtils.isEmpty(key) && (((Boolean) zzbd.zzc().getValue(cacheFlag)).booleanValue() || !cache.requested.get() && ((SignalConfig) this.data).enabled)) {
                    // Set before submitting, so with the cache flag off only the first call can
                    // submit; later calls get the empty result.
                    cache.requested.set(true);
                    return ((TaskExecutor) this.executor).submit(new IndexedTask(12, this));
                }
                // Reached when the key is empty, or when the cache flag is off and either a
                // request was already made or signals are disabled.
                return FileUtils.completedFuture(new SignalResult(0, new Bundle()));
            case 2:
                return ((TaskExecutor) this.executor).submit(new IndexedTask(18, this));
            case 3:
                return ((TaskExecutor) this.executor).submit(new IndexedTask(22, this));
            case 4:
                return ((TaskExecutor) this.executor).submit(new IndexedTask(24, this));
            case 5:
                return ((TaskExecutor) this.executor).submit(new IndexedTask(25, this));
            default:
                return ((TaskExecutor) this.executor).submit(new IndexedTask(27, this));
        }
    }
}
