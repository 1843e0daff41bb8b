/*
 * Builds a new ServiceImpl from fifteen injected providers on every create call. Each call takes
 * one value from each provider in the order of ServiceImpl's parameters and passes them straight
 * through, so any side effects of the providers happen in that order. Most values come from the
 * providers' create methods. The context, request context, request state and service settings are
 * read through getters or fields instead, and the config comes from the static Schedulers.config.
 * create throws NullPointerException when that config or the request state is null.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.Objects;

public final class ProviderFactoryK implements LazyHolder {
    public final ProviderAccess contextProvider;
    public final ProviderAccess executorProvider;
    public final ProviderAccess scheduledExecutorProvider;
    public final HostProvider configProvider;
    public final HostProvider sessionProvider;
    public final ProviderAccess eventProvider;
    public final LazyProvider statusProvider;
    public final LazyHolder viewProvider;
    public final LazyHolder toolProvider;
    public final ProviderAccess prefProvider;
    public final ProviderAccess connectionProvider;
    public final ProviderAccess localeProvider;
    public final ProviderAccess settingsProvider;
    public final LazyProvider timerProvider;
    public final LazyProvider resourceProvider;

    /**
     * Fields are typed more broadly than the parameters. create casts contextProvider back to
     * ConfigProvider, settingsProvider back to ConfigSource and the other ProviderAccess fields
     * back to LazyProvider, and only this constructor guarantees those casts hold.
     */
    public ProviderFactoryK(ConfigProvider contextProvider, LazyProvider executorProvider, LazyProvider scheduledExecutorProvider, HostProvider configProvider, HostProvider sessionProvider, LazyProvider eventProvider, LazyProvider statusProvider, LazyHolder viewProvider, LazyHolder toolProvider, LazyProvider prefProvider, LazyProvider connectionProvider, LazyProvider localeProvider, ConfigSource configSource, LazyProvider timerProvider, LazyProvider resourceProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.scheduledExecutorProvider = scheduledExecutorProvider;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.eventProvider = eventProvider;
        this.statusProvider = statusProvider;
        this.viewProvider = viewProvider;
        this.toolProvider = toolProvider;
        this.prefProvider = prefProvider;
        this.connectionProvider = connectionProvider;
        this.localeProvider = localeProvider;
        this.settingsProvider = configSource;
        this.timerProvider = timerProvider;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public final Object create() {
        Context context = ((ConfigProvider) contextProvider).getContext();
        // Static config, read on every call, so it must be set before create is used.
        Config config = Schedulers.config;
        Objects.requireNonNull(config);
        Executor executor = (Executor) ((LazyProvider) executorProvider).create();
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) ((LazyProvider) scheduledExecutorProvider).create();
        // Read from a field of configProvider's source rather than created; it is cast and
        // null-checked on each call.
        RequestState requestState = (RequestState) configProvider.source.requestState;
        Objects.requireNonNull(requestState);
        RequestContext requestContext = sessionProvider.getRequestContext();
        EventSource eventSource = (EventSource) ((LazyProvider) eventProvider).create();
        // statusProvider, viewProvider and toolProvider are stored with their own types, so only
        // the created value needs a cast.
        StatusMonitor statusMonitor = (StatusMonitor) statusProvider.create();
        View view = (View) viewProvider.create();
        AdResponse adResponse = (AdResponse) toolProvider.create();
        PrefStore prefStore = (PrefStore) ((LazyProvider) prefProvider).create();
        ConnectionInfo connectionInfo = (ConnectionInfo) ((LazyProvider) connectionProvider).create();
        LocaleInfo localeInfo = (LocaleInfo) ((LazyProvider) localeProvider).create();
        // Taken from the ConfigSource's owner rather than created, so each call gets whatever
        // settings that owner holds at that moment.
        ServiceSettings serviceSettings = ((ConfigSource) settingsProvider).owner.settings;
        TimerSource timerSource = (TimerSource) timerProvider.create();
        ResourceSource resourceSource = (ResourceSource) resourceProvider.create();
        // Argument order must match the ServiceImpl constructor, since several neighbouring
        // parameters are passed positionally from differently sourced values.
        return new ServiceImpl(context, config, executor, scheduledExecutorService, requestState, requestContext, eventSource, statusMonitor, view, adResponse, prefStore, connectionInfo, serviceSettings, timerSource, resourceSource);
    }
}
