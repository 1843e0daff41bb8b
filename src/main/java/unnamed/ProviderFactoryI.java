/*
 * Builds or looks up the values that a group of ad dependencies supply, behind a single LazyHolder
 * type: kind picks a branch in get(), and source must be of the type that branch casts to.
 * Branches read other providers, wrap results in ExecutorHolder bound to Schedulers.primary or
 * Schedulers.secondary, or return sets and futures whose contents depend on flags read through
 * zzbd.zzc(). Some branches build a new object per call; kinds 1, 9 and 13, and 11 when JSON is
 * already parsed, return an object already held. Objects.requireNonNull makes a missing dependency
 * fail with NullPointerException inside get().
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.util.zzj;
import com.google.android.gms.internal.ads.zzbvq;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;
import java.util.Objects;

/**
 * Nothing is cached, so every get() call reruns its branch from the fixed kind and source.
 */
public final class ProviderFactoryI implements LazyHolder {
    public final int kind;
    public final Object source;

    public ProviderFactoryI(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * Does the same lookup as kind 13 and throws NullPointerException when the target is null.
     */
    public AdViewHolder getAdViewHolder() {
        AdViewHolder holder = (AdViewHolder) ((SignalFunction) source).target;
        Objects.requireNonNull(holder);
        return holder;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0: {
                ConfigProvider supplier = (ConfigProvider) ((ProviderFactoryH) source).contextProvider;
                Context context = supplier.getContext();
                IntentAvailabilityChecker checker = new IntentAvailabilityChecker(context, false);
                return new SuppliedValue(0, checker);
            }

            case 1:
                return (ViewGroup) ((ViewHolder) source).container;

            case 2:
                return ((ValueHolder6) source).create();
            case 3: {
                ProviderFactoryC factory = (ProviderFactoryC) source;
                AdResponse response = (AdResponse) ((ConfigWrapper) factory.configWrapper).component.adResponse;
                AdConfigSource adConfig = (AdConfigSource) factory.adConfigProvider.get();
                RequestContext requestContext = ((HostProvider) factory.requestContextProvider).getRequestContext();
                NativeRenderer renderer = new NativeRenderer(response, adConfig, requestContext);
                // Kinds 3, 17 and 18 bind their result to Schedulers.primary; kind 15 uses
                // Schedulers.secondary.
                return new ExecutorHolder(renderer, Schedulers.primary);
            }


            case 4: {
                ProviderFactoryN factory = (ProviderFactoryN) source;
                AdResponse response = (AdResponse) ((ConfigWrapper) factory.first).component.adResponse;
                Executor executor = (Executor) factory.second.get();
                ConfigCache cache = new ConfigCache(response, executor);
                AdFlag flag = AdsFlags.CONFIG_CACHE;
                ListenableFuture result;
                // With the flag on, the cache goes out as an immediate future of an
                // ExecutorHolder; with it off, as an immediate future of null, so consumers must
                // accept a null value.
                if ((Boolean) zzbd.zzc().a(flag)) {
                    ExecutorHolder holder = new ExecutorHolder(cache, Schedulers.primary);
                    result = Futures.immediateFuture(holder);
                } else {
                    result = Futures.immediateFuture(null);
                }
                // Checks only the future, which immediateFuture always creates; the null case
                // still returns a future holding null.
                Objects.requireNonNull(result);
                return result;
            }

            case 5:
                return ((ProviderHolder4) source).build();


            case 6: {
                ProviderFactoryO factory = (ProviderFactoryO) source;
                Context context = ((ConfigProvider) factory.contextProvider).getContext();
                String label = ((InfoProvider) factory.provider).getInfo().label;
                AdExposureTracker tracker = new AdExposureTracker(context, label);
                return new ClientWrapper(tracker);
            }

            case 7: {
                Map map = (Map) ((ImmutableMapField) source).get();
                return new MapEntryLookup(map);
            }

            case 8: {
                RequestState state = (RequestState) ((HostProvider) source).module.requestState;
                Objects.requireNonNull(state);
                return new RequestStateSource(state);
            }
            case 9:
                return (ScaleHelper) source;
            case 10: {
                ConfigHolder22 config = (ConfigHolder22) ((ValueProvider) source).source.value;
                Objects.requireNonNull(config);
                Set set;
                // Yields the one-element set {"banner"} when the config has a banner part, and the
                // shared immutable empty set otherwise.
                if (config.bannerConfig != null) {
                    set = Collections.singleton("banner");
                } else {
                    set = Collections.EMPTY_SET;
                }
                Objects.requireNonNull(set);
                return set;
            }
            case 11: {
                JsonHolder holder = (JsonHolder) ((ProviderFactoryB) source).provider.get();
                Objects.requireNonNull(holder);
                JSONObject json = holder.json;
                // JSON already parsed on the holder is returned as is; otherwise the body is
                // parsed on every call without being stored back, and a body that is not valid
                // JSON makes get() return null.
                if (json == null) {
                    try {
                        json = new JSONObject(holder.response.body);
                    } catch (JSONException ignored) {
                        json = null;
                    }
                }
                return json;
            }


            case 12: {
                AdViewHolder holder = ((AdViewSource) source).provider.getAdViewHolder();
                ResultHolder2 result = new ResultHolder2(holder);
                AdEventListener2 listener = new AdEventListener2();
                listener.result = result;
                return listener;
            }
            case 13: {
                AdViewHolder holder = (AdViewHolder) ((SignalFunction) source).target;
                Objects.requireNonNull(holder);
                return holder;
            }
            case 14: {
                AdResponse response = (AdResponse) ((LazyHolder) source).get();
                return new FutureWrapper(1, response);
            }


            case 15: {
                // Goes through two layers: source is another ProviderFactoryI whose own source is
                // the LazyHolder that yields the response.
                AdResponse response = (AdResponse) ((LazyHolder) ((ProviderFactoryI) source).source).get();
                FutureWrapper wrapper = new FutureWrapper(1, response);
                return new ExecutorHolder(wrapper, Schedulers.secondary);
            }

            case 16: {
                ListeningExecutorService scheduler = Schedulers.primary;
                Objects.requireNonNull(scheduler);
                ProviderFactoryN factory = (ProviderFactoryN) source;
                ResponseFactory responseFactory = (ResponseFactory) ((LazyProvider) factory.first).get();
                Map map = (Map) ((ImmutableMapField) factory.second).get();
                CombinedFuture combined = new CombinedFuture(responseFactory, map);
                AdFlag flag = AdsFlags.COMBINED_SIGNALS;
                Set set;
                // The combined future is offered as a one-element set only while the flag is on;
                // with it off, a consumer iterating the set gets nothing from this kind.
                if ((Boolean) zzbd.zzc().a(flag)) {
                    set = Collections.singleton(new ExecutorHolder(combined, scheduler));
                } else {
                    set = Collections.EMPTY_SET;
                }
                Objects.requireNonNull(set);
                return set;
            }
            case 17: {
                ProviderFactoryO factory = (ProviderFactoryO) source;
                Context context = ((ConfigProvider) factory.contextProvider).getContext();
                AdInternalService client = (AdInternalService) factory.provider.get();
                AdLoadListener loadListener = new AdLoadListener(context, client);
                ListeningExecutorService scheduler = Schedulers.primary;
                Objects.requireNonNull(scheduler);
                return new ExecutorHolder(loadListener, scheduler);
            }

            case 18: {
                ProviderFactoryN factory = (ProviderFactoryN) source;
                TimestampTracker tracker = (TimestampTracker) ((LazyProvider) factory.first).get();
                // The second dependency is itself a pair: its first part makes the signal source
                // and its second yields the settings, and both go into the ZoneHolder that is
                // combined with the tracker.
                ProviderFactoryN inner = (ProviderFactoryN) factory.second;
                SignalSource signalSource = ((ProviderFactoryN) inner.first).createSignalSource();
                zzj settings = ((ResourceProvider) inner.second).get();
                ZoneHolder zoneHolder = new ZoneHolder(signalSource, settings);
                CombinedFuture combined = new CombinedFuture(tracker, zoneHolder);
                ListeningExecutorService scheduler = Schedulers.primary;
                Objects.requireNonNull(scheduler);
                return new ExecutorHolder(combined, scheduler);

            }

            case 19: {
                Bundle bundle = ((BundleHolder) source).request.extras;
                return new SignalSupplier(5, bundle);
            }

            // Any kind not matched above ends here; it only checks that the scheduler and the
            // adapter's n field are non-null, throwing NullPointerException otherwise, and returns
            // a fresh EmptyResult.
            default:
                Objects.requireNonNull(Schedulers.primary);
                Objects.requireNonNull(((zzbvq) ((ProviderHolder2) source).owner.adapter).n);
                return new EmptyResult();
        }
    }
}
