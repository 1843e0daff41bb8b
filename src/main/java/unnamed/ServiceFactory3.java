package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.zzj;

import java.util.concurrent.Executor;

public final class ServiceFactory3 implements LazyHolder {
    public final ProviderAccess configProvider;
    public final Provider factoryProvider;
    public final ProviderAccess listenerProvider;
    public final ProviderAccess scheduleProvider;
    public final ProviderAccess dataProvider;
    public final ProviderAccess slotProvider;
    public final ProviderAccess requestProvider;
    public final ProviderAccess contextProvider;
    public final int variant;

    public ServiceFactory3(ValueBox config, Provider factory, ValueBox listener, Provider schedule, Provider data, ActivityHolder slot, Provider request, Provider context) {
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

    public ServiceFactory3(ResourceProvider slot, ContextProvider config, ProviderAccess request, ProviderFactoryI listener, LazyHolder schedule, LazyHolder data, Provider context, Provider factory) {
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

    public ServiceFactory3(Provider slot, Provider request, Provider context, ConfigProvider config, ActivityHolder listener, Provider schedule, Provider data, SdkVersionProvider factory) {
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

    public ServiceFactory3(Provider factory, Provider slot, Provider request, Provider context, Provider listener, HostProvider schedule, HostProvider data, Provider config) {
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

    public AdLayoutController createService() {
        zzj href = ((ResourceProvider) slotProvider).get();
        AdConfig adConfig = ((ContextProvider) configProvider).getAdConfig();
        AdRequestConfig requestConfig = (AdRequestConfig) requestProvider.get();
        AdViewHolder viewHolder = ((ProviderFactoryI) listenerProvider).requireConfig();
        AdWebViewListener webViewListener = (AdWebViewListener) ((LazyHolder) scheduleProvider).get();
        WindowAdFactory windowAdFactory = (WindowAdFactory) ((LazyHolder) dataProvider).get();
        Executor executor = (Executor) contextProvider.get();
        Config defaultConfig = Schedulers.defaults;
        PrefsHelper.register(defaultConfig);
        AdEventListener2 eventListener = (AdEventListener2) factoryProvider.get();
        return new AdLayoutController(href, adConfig, requestConfig, viewHolder, webViewListener, windowAdFactory, executor, defaultConfig, eventListener);
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                return createService();
            case 1:
                {
                    AdRequestFactory adRequestFactory = (AdRequestFactory) factoryProvider.get();
                    AdSignalSource versionManager = (AdSignalSource) ((Provider) contextProvider).get();
                    AdSlotProvider allocator = (AdSlotProvider) slotProvider.get();
                    OverlayEventDispatcher tracker = (OverlayEventDispatcher) ((Provider) configProvider).get();
                    AdEventSink requestFactory = (AdEventSink) requestProvider.get();
                    RequestContext eventListener = ((HostProvider) listenerProvider).getItem();
                    Clock2 sdkVersion = ((HostProvider) scheduleProvider).clockHolder.now();
                    AdLogger versionInfo = (AdLogger) ((Provider) dataProvider).get();
                    return new AdManager(adRequestFactory, versionManager, allocator, tracker, requestFactory, eventListener, sdkVersion, versionInfo);
                }
            case 2:
                {
                    AdCoreConfig coreConfig = (AdCoreConfig) factoryProvider.get();
                    NativeWindowHost versionManager = (NativeWindowHost) ((Provider) slotProvider).get();
                    SlotDirectory allocator = (SlotDirectory) ((Provider) requestProvider).get();
                    Context requestFactory = ((ConfigProvider) contextProvider).getContext();
                    VersionInfoParcel eventListener = ((ActivityHolder) configProvider).getVersionInfo();
                    ItemCollector sdkVersion = (ItemCollector) ((Provider) listenerProvider).get();
                    AdCallback versionInfo = (AdCallback) ((Provider) scheduleProvider).get();
                    ResultHolder firstHolder = new ResultHolder();
                    ResultHolder secondHolder = new ResultHolder();
                    String sdkVersionName = ((SdkVersionProvider) dataProvider).getSdkVersion();
                    return new AdsService(coreConfig, versionManager, allocator, requestFactory, eventListener, sdkVersion, versionInfo, firstHolder, secondHolder, sdkVersionName);
                }
            default:
                {
                    String name = (String) ((ValueBox) configProvider).value;
                    AdMediaLoader mediaLoader = (AdMediaLoader) factoryProvider.get();
                    Context context = (Context) ((ValueBox) listenerProvider).value;
                    AdMediaLoader2 mediaLoader2 = (AdMediaLoader2) ((Provider) scheduleProvider).get();
                    AdEventListener3 eventListener3 = (AdEventListener3) ((Provider) dataProvider).get();
                    VersionInfoParcel versionInfo = ((ActivityHolder) slotProvider).getVersionInfo();
                    CallbackHolder callbackHolder = (CallbackHolder) requestProvider.get();
                    AdDispatcher dispatcher = (AdDispatcher) contextProvider.get();
                    return new AdSdkCore(name, mediaLoader, context, mediaLoader2, eventListener3, versionInfo, callbackHolder, dispatcher);
                }
        }
    }
}
