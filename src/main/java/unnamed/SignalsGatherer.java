/*
 * Gathers ad signals by layering configured adapters over an initially failed future. getSignals
 * stores the request in the sink and starts from a future already failed with CodedException2. For
 * each name in a comma-separated flag value that has an adapter in the map, it wraps the future
 * with FileUtils.catchingAsync. A listener is attached before the same future is returned.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.internal.ads.zzbvq;

import java.util.Map;
import java.util.concurrent.Executor;

public final class SignalsGatherer implements SignalsProvider {
    public final SignalsSink signalsSink;
    public final Map adapterMap;
    public final ListeningExecutor executor;

    public SignalsGatherer(Map map, ListeningExecutor executor, SignalsSink signalsSink) {
        this.adapterMap = map;
        this.executor = executor;
        this.signalsSink = signalsSink;
    }

    @Override
    public final ListenableFuture getSignals(zzbvq requestParcel) {
        this.signalsSink.setRequest(requestParcel);
        ListenableFuture future = FileUtils.immediateFailedFuture(new CodedException2(3));
        AdFlag adFlag = AdsFlags.SIGNAL_ADAPTERS;
        Object flagValue = zzbd.zzc().a(adFlag);
        String[] split = ((String) flagValue).split(",");
        // Names are trimmed, so "a, b" looks up "a" and "b". Names without a map entry are
        // skipped, and if none match, the initial failed future is the result.
        for (String str : split) {
            ProviderAccess providerAccess = (ProviderAccess) this.adapterMap.get(str.trim());
            if (providerAccess != null) {
                // Each matched adapter is combined with the request and passed, with
                // CodedException2 and this.executor, to catchingAsync. Later names therefore wrap
                // the result of earlier ones.
                ChainedExecutor chainedExecutor = new ChainedExecutor(providerAccess, 7, requestParcel);
                future = FileUtils.catchingAsync(future, CodedException2.class, chainedExecutor, this.executor);
            }
        }
        SignalFunction signalFunction = new SignalFunction(2, this);
        Executor executor2 = Schedulers.DEFAULT;
        // The listener is run through Schedulers.DEFAULT; the caller gets the same future, not the
        // listener's result.
        future.addListener(new DeferredTask(future, 0, signalFunction), executor2);
        return future;
    }
}
