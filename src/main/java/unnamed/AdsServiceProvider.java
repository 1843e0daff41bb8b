/*
 * Assembles an AdsService from seventeen injected providers. The constructor only stores them, and
 * each create() call reads them in a fixed order and builds a new AdsService. Dependencies come
 * through three access styles: get() on the LazyProvider fields, provide() on most ProviderAccess
 * fields, and getClock() on the ContextProvider. Two ProviderAccess fields are not called but cast
 * to module classes and read directly. Two further values come from static members of module
 * classes rather than from any stored field.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.zza;

import java.util.concurrent.ScheduledExecutorService;
import java.util.Objects;

public final class AdsServiceProvider implements LazyHolder {
    /**
     * Must be an AdsInternalModule at runtime, because create() casts it to read its internalState
     * field instead of calling provide().
     */
    public final ProviderAccess adsInternalProvider;
    public final ProviderAccess cacheProvider;
    /**
     * Supplies the AdsClock through getClock() rather than get() or provide().
     */
    public final ContextProvider clockProvider;
    public final LazyProvider analyticsProvider;
    public final LazyProvider contextProvider;
    public final LazyProvider loggerProvider;
    public final LazyProvider notifierProvider;
    public final LazyProvider reporterProvider;
    public final LazyProvider sessionProvider;
    public final ProviderAccess configProvider;
    public final ProviderAccess eventHandlerProvider;
    public final ProviderAccess executorProvider;
    public final ProviderAccess networkProvider;
    public final ProviderAccess scheduleProvider;
    public final ProviderAccess signalProvider;
    public final ProviderAccess storageProvider;
    /**
     * Must be a VersionInfoModule at runtime, because create() casts the provider itself to call
     * getVersionInfo().
     */
    public final ProviderAccess versionInfoProvider;

    /**
     * Stores the providers without calling any of them, so nothing is resolved until create()
     * runs.
     */
    public AdsServiceProvider(LazyProvider contextProvider, ProviderAccess eventHandlerProvider,
                               ProviderAccess configProvider, ProviderAccess versionInfoProvider,
                               ProviderAccess adsInternalProvider, LazyProvider loggerProvider,
                               ContextProvider clockProvider, LazyProvider analyticsProvider,
                               LazyProvider notifierProvider, ProviderAccess executorProvider,
                               ProviderAccess signalProvider, ProviderAccess storageProvider,
                               ProviderAccess networkProvider, LazyProvider sessionProvider,
                               ProviderAccess cacheProvider, ProviderAccess scheduleProvider,
                               LazyProvider reporterProvider) {
        this.contextProvider = contextProvider;
        this.eventHandlerProvider = eventHandlerProvider;
        this.configProvider = configProvider;
        this.versionInfoProvider = versionInfoProvider;
        this.adsInternalProvider = adsInternalProvider;
        this.loggerProvider = loggerProvider;
        this.clockProvider = clockProvider;
        this.analyticsProvider = analyticsProvider;
        this.notifierProvider = notifierProvider;
        this.executorProvider = executorProvider;
        this.signalProvider = signalProvider;
        this.storageProvider = storageProvider;
        this.networkProvider = networkProvider;
        this.sessionProvider = sessionProvider;
        this.cacheProvider = cacheProvider;
        this.scheduleProvider = scheduleProvider;
        this.reporterProvider = reporterProvider;
    }

    /**
     * Resolves dependencies one by one; a provider whose value or runtime class does not match its
     * cast fails with ClassCastException before AdsService is constructed.
     */
    @Override
    public final AdsService create() {
        Context context = (Context) contextProvider.get();
        AdsEventHandler handlers = (AdsEventHandler) eventHandlerProvider.provide();
        AdsConfig config = (AdsConfig) configProvider.provide();
        // The cast applies to the provider object, not its output, so any other ProviderAccess
        // implementation throws here.
        VersionInfoParcel versionInfo = ((VersionInfoModule) versionInfoProvider).getVersionInfo();
        AdsInternalState adsInternal = ((AdsInternalModule) adsInternalProvider).internalState;
        // Built by a static factory, independent of every stored provider.
        zza adsUtil = AdsInternalModule.createAdsInternal();
        AdsLogger logger = (AdsLogger) loggerProvider.get();
        SchedulerConfig schedConfig = SchedulerConfigModule.instance;
        // Fails fast with NullPointerException if the static scheduler config has not been set.
        Objects.requireNonNull(schedConfig);
        AdsClock clock = clockProvider.getClock();
        AdsAnalytics analytics = (AdsAnalytics) analyticsProvider.get();
        AdsNotifier notifier = (AdsNotifier) notifierProvider.get();
        ScheduledExecutorService executor = (ScheduledExecutorService) executorProvider.provide();
        AdsSignals signals = (AdsSignals) signalProvider.provide();
        AdsStorage storage = (AdsStorage) storageProvider.provide();
        AdsNetwork network = (AdsNetwork) networkProvider.provide();
        AdsSession session = (AdsSession) sessionProvider.get();
        AdsCache cache = (AdsCache) cacheProvider.provide();
        AdsSchedule schedule = (AdsSchedule) scheduleProvider.provide();
        AdsReporter reporter = (AdsReporter) reporterProvider.get();
        return new AdsService(context, handlers, config, versionInfo, adsUtil, logger, schedConfig, clock,
                analytics, notifier, executor, signals, storage, network, session, cache, schedule, reporter);
    }
}
