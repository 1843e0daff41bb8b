/*
 * Builds a new SdkService each time getSdkVersion is called, from fourteen dependencies held since
 * construction. Two values are read directly: a Context and a VersionInfoParcel. Ten more come
 * from providers, each asked once per call. A KeyGenerator is built over the cached version data,
 * and an EventRequest is made from the context holder's context.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class SdkServiceFactory implements LazyHolder {
    public final ConfigProvider contextProvider;
    public final ActivityHolder versionProvider;
    public final LazyProvider signalStoreProvider;
    public final LazyProvider eventBusProvider;
    public final LazyProvider adapterFactoryProvider;
    public final LazyProvider adConfigProvider;
    public final LazyProvider adInternalProvider;
    public final LazyProvider sessionStoreProvider;
    public final LazyProvider httpClientProvider;
    public final LazyProvider metricsProvider;
    public final LazyProvider sampleHolderProvider;
    public final VersionHolder versionHolder;
    public final ContextHolder contextHolder;
    public final LazyProvider clientConfigProvider;

    /**
     * The argument order is not the field order. c is the client config, d the adapter factory, e
     * the signal store, f the event bus, g the ad internal service, h the session store, i the
     * sample holder, k the HTTP client, m metrics and n the ad config. Callers must pass them in
     * exactly this order.
     */
    public SdkServiceFactory(ConfigProvider a, ActivityHolder b, LazyProvider c, LazyProvider d, LazyProvider e, LazyProvider f, LazyProvider g, LazyProvider h, LazyProvider i, VersionHolder j, LazyProvider k, ContextHolder l, LazyProvider m, LazyProvider n) {
        contextProvider = a;
        versionProvider = b;
        clientConfigProvider = c;
        adapterFactoryProvider = d;
        signalStoreProvider = e;
        eventBusProvider = f;
        adInternalProvider = g;
        sessionStoreProvider = h;
        sampleHolderProvider = i;
        versionHolder = j;
        httpClientProvider = k;
        contextHolder = l;
        metricsProvider = m;
        adConfigProvider = n;
    }

    /**
     * Each call calls every provider's get in the order shown and creates a fresh KeyGenerator and
     * EventRequest.
     */
    @Override public final Object getSdkVersion() {
        Context ctxt = contextProvider.getContext();
        VersionInfoParcel info = versionProvider.getVersionInfo();
        ClientConfig config = (ClientConfig) clientConfigProvider.get();
        AdapterFactory factory = (AdapterFactory) adapterFactoryProvider.get();
        SignalStore store = (SignalStore) signalStoreProvider.get();
        EventBus bus = (EventBus) eventBusProvider.get();
        AdInternalService service = (AdInternalService) adInternalProvider.get();
        SessionStore session = (SessionStore) sessionStoreProvider.get();
        SampleHolder holder = (SampleHolder) sampleHolderProvider.get();
        CachedVersionInfo cached = versionHolder.info;
        KeyGenerator generator = new KeyGenerator(cached.data, '\000');
        HttpClient client = (HttpClient) httpClientProvider.get();
        EventRequest request = EventRequest.of(contextHolder.configProvider.getContext());
        MetricsSink metrics = (MetricsSink) metricsProvider.get();
        AdConfigSource source = (AdConfigSource) adConfigProvider.get();
        // The SdkService constructor takes these fourteen values positionally, in the order they
        // are read above.
        return new SdkService(ctxt, info, config, factory, store, bus, service, session, holder, generator, client, request, metrics, source);
    }
}
