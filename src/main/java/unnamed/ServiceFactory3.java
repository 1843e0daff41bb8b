/*
 * Builds one of four ad objects from eight stored providers, chosen by the variant each
 * constructor fixes. Each constructor stores its arguments into the fields in its own order, so a
 * field's meaning depends on variant. get() reads the fields back with casts matching that
 * constructor's parameter types. Every get() call invokes the providers again and constructs a new
 * object, caching nothing. A constructor's field assignments and its get() branch must change
 * together, or get() fails with a ClassCastException or passes wrong arguments.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.zzj;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Executor;

public final class ServiceFactory3 implements LazyHolder {
    public final ProviderAccess configProvider;
    public final ProviderAccess factoryProvider;
    public final ProviderAccess listenerProvider;
    public final ProviderAccess scheduleProvider;
    public final ProviderAccess dataProvider;
    public final ProviderAccess slotProvider;
    public final ProviderAccess requestProvider;
    public final ProviderAccess contextProvider;
    /**
     * Selects the branch in get(): 0 createService, 1 AdManager, 2 AdsService, and 3 or any other
     * value the AdSdkCore branch.
     */
    public final int variant;

    /**
     * Variant 3: configProvider and listenerProvider must be InstanceProviders whose values hold a
     * String name and a Context, and slotProvider an ActivityHolder that supplies the version
     * info.
     */
    public ServiceFactory3(InstanceProvider config, ProviderAccess factory, InstanceProvider listener, ProviderAccess schedule, ProviderAccess data, ActivityHolder slot, ProviderAccess request, ProviderAccess context) {
        this.variant = 3;
        this.configProvider = config;
        this.factoryProvider = factory;
        this.listenerProvider = listener;
        this.scheduleProvider = schedule;
        this.dataProvider = data;
        this.slotProvider = slot;
        this.requestProvider = request;
        this.contextProvider = context;
    }

    /**
     * Variant 0: each argument lands in the field of the same role, typed as createService casts
     * it: slot ResourceProvider, config ContextProvider, listener ProviderFactoryI, and schedule
     * and data LazyHolder.
     */
    public ServiceFactory3(ResourceProvider slot, ContextProvider config, ProviderAccess request, ProviderFactoryI listener, LazyHolder schedule, LazyHolder data, ProviderAccess context, ProviderAccess factory) {
        this.variant = 0;
        this.slotProvider = slot;
        this.configProvider = config;
        this.requestProvider = request;
        this.listenerProvider = listener;
        this.scheduleProvider = schedule;
        this.dataProvider = data;
        this.contextProvider = context;
        this.factoryProvider = factory;
    }

    /**
     * Variant 2: arguments shift across fields, for example slot goes to factoryProvider and
     * config to contextProvider. The get() branch reads contextProvider as a ConfigProvider and
     * dataProvider as a SdkVersionProvider.
     */
    public ServiceFactory3(ProviderAccess slot, ProviderAccess request, ProviderAccess context, ConfigProvider config, ActivityHolder listener, ProviderAccess schedule, ProviderAccess data, SdkVersionProvider factory) {
        this.variant = 2;
        this.factoryProvider = slot;
        this.slotProvider = request;
        this.requestProvider = context;
        this.contextProvider = config;
        this.configProvider = listener;
        this.listenerProvider = schedule;
        this.scheduleProvider = data;
        this.dataProvider = factory;
    }

    /**
     * Variant 1: the two HostProvider arguments land in listenerProvider and scheduleProvider,
     * which get() reads for the request context and the clock. slot, request, context and listener
     * also move to differently named fields.
     */
    public ServiceFactory3(ProviderAccess factory, ProviderAccess slot, ProviderAccess request, ProviderAccess context, ProviderAccess listener, HostProvider schedule, HostProvider data, ProviderAccess config) {
        this.variant = 1;
        this.factoryProvider = factory;
        this.contextProvider = slot;
        this.slotProvider = request;
        this.configProvider = context;
        this.requestProvider = listener;
        this.listenerProvider = schedule;
        this.scheduleProvider = data;
        this.dataProvider = config;
    }

    /**
     * Builds the variant 0 result, taking the executor from contextProvider and passing the shared
     * Schedulers.BACKGROUND service through ProviderChecks.checkNotNull before use.
     */
    public AdLayoutController createService() {
        zzj href = ((ResourceProvider) slotProvider).get();
        AdConfig adConfig = ((ContextProvider) configProvider).getAdConfig();
        AdRequestConfig requestConfig = (AdRequestConfig) requestProvider.get();
        AdViewHolder viewHolder = ((ProviderFactoryI) listenerProvider).getAdViewHolder();
        AdWebViewListener webViewListener = (AdWebViewListener) ((LazyHolder) scheduleProvider).get();
        WindowAdFactory windowAdFactory = (WindowAdFactory) ((LazyHolder) dataProvider).get();
        Executor executor = (Executor) contextProvider.get();
        ListeningExecutorService defaultConfig = Schedulers.BACKGROUND;
        ProviderChecks.checkNotNull(defaultConfig);
        AdEventListener2 eventListener = (AdEventListener2) factoryProvider.get();
        return new AdLayoutController(href, adConfig, requestConfig, viewHolder, webViewListener, windowAdFactory, executor, defaultConfig, eventListener);
    }

    @Override
    public final Object get() {
        // Each branch constructs a new object per call; its casts assume the field layout left by
        // the constructor that set variant.
        switch (this.variant) {
            case 0:
                return createService();
            case 1:
                {
                    AdRequestFactory adRequestFactory = (AdRequestFactory) factoryProvider.get();
                    AdSignalSource versionManager = (AdSignalSource) ((ProviderAccess) contextProvider).get();
                    AdSlotProvider allocator = (AdSlotProvider) slotProvider.get();
                    OverlayEventDispatcher tracker = (OverlayEventDispatcher) ((ProviderAccess) configProvider).get();
                    AdEventSink requestFactory = (AdEventSink) requestProvider.get();
                    RequestContext eventListener = ((HostProvider) listenerProvider).getRequestContext();
                    // The clock value is read through clockHolder.now() at call time, not when the
                    // factory is built.
                    Clock2 sdkVersion = ((HostProvider) scheduleProvider).clockHolder.now();
                    AdLogger versionInfo = (AdLogger) ((ProviderAccess) dataProvider).get();
                    return new AdManager(adRequestFactory, versionManager, allocator, tracker, requestFactory, eventListener, sdkVersion, versionInfo);
                }
            case 2:
                {
                    AdCoreConfig coreConfig = (AdCoreConfig) factoryProvider.get();
                    NativeWindowHost versionManager = (NativeWindowHost) ((ProviderAccess) slotProvider).get();
                    SlotDirectory allocator = (SlotDirectory) ((ProviderAccess) requestProvider).get();
                    Context requestFactory = ((ConfigProvider) contextProvider).getContext();
                    VersionInfoParcel eventListener = ((ActivityHolder) configProvider).getVersionInfo();
                    ItemCollector sdkVersion = (ItemCollector) ((ProviderAccess) listenerProvider).get();
                    AdCallback versionInfo = (AdCallback) ((ProviderAccess) scheduleProvider).get();
                    // Two separate SettableResult holders are created on every call, so no two
                    // AdsService instances from this factory share them.
                    SettableResult firstHolder = new SettableResult();
                    SettableResult secondHolder = new SettableResult();
                    String sdkVersionName = ((SdkVersionProvider) dataProvider).get();
                    return new AdsService(coreConfig, versionManager, allocator, requestFactory, eventListener, sdkVersion, versionInfo, firstHolder, secondHolder, sdkVersionName);
                }
            default:
                {
                    // The name and context come straight from InstanceProvider.value, without
                    // calling get().
                    String name = (String) ((InstanceProvider) configProvider).value;
                    AdMediaLoader mediaLoader = (AdMediaLoader) factoryProvider.get();
                    Context context = (Context) ((InstanceProvider) listenerProvider).value;
                    AdMediaLoader2 mediaLoader2 = (AdMediaLoader2) ((ProviderAccess) scheduleProvider).get();
                    AdEventListener3 eventListener3 = (AdEventListener3) ((ProviderAccess) dataProvider).get();
                    VersionInfoParcel versionInfo = ((ActivityHolder) slotProvider).getVersionInfo();
                    CallbackHolder callbackHolder = (CallbackHolder) requestProvider.get();
                    AdDispatcher dispatcher = (AdDispatcher) contextProvider.get();
                    return new AdSdkCore(name, mediaLoader, context, mediaLoader2, eventListener3, versionInfo, callbackHolder, dispatcher);
                }
        }
    }
}
