/*
 * Wires a screen's object graph from an app-level component, an app module, the host and the
 * launch arguments, then hands out screen objects on request. The constructor connects factories
 * into LazyProvider instances in dependency order and keeps the top-level ones in final fields.
 * Several set bindings are built from single-element and whole-collection contributions. A few
 * inner providers, such as the controller, workflow, adapter and resource bindings, are shared by
 * many of those sets. The accessors read the fields: dataSource and presenter return one
 * provider's value, while screenModel combines host state with values from many providers into a
 * ScreenModel.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.Objects;

public final class ScreenComponent extends BaseComponent {
    /**
     * The four constructor inputs are kept because screenModel also reads providers and values
     * straight from them, not only through the providers built below.
     */
    public final AppComponent appComponent;
    public final AppModule appModule;
    public final HostContext host;
    public final EmptySetMapping launchArgs;
    /**
     * Top-level providers are public, so the accessor methods and any code holding this component
     * can reach them; providers held only in constructor locals are reachable solely through the
     * factories that received them.
     */
    public final LazyProvider presenterProvider;
    public final LazyProvider adapterProvider;
    public final LazyProvider bitmapProvider;
    public final LazyProvider sharedProvider;
    public final LazyProvider dataSourceProvider;
    public final LazyProvider stateProvider;
    public final LazyProvider checkerProvider;
    public final LazyProvider navigatorProvider;
    public final LazyProvider controllerProvider;
    public final LazyProvider eventSinkProvider;
    public final LazyProvider settingsProvider;
    public final LazyProvider storeProvider;
    public final LazyProvider bridgeProvider;
    public final LazyProvider menuProvider;
    public final LazyProvider factoryProvider;
    public final LazyProvider handlerProvider;
    public final LazyProvider viewHandlerProvider;
    public final LazyProvider pageBinderProvider;
    public final LazyProvider gateProvider;
    public final LazyProvider lifecycleProvider;
    public final LazyProvider reporterProvider;
    public final LazyProvider launcherProvider;

    /**
     * Never calls get(): it only connects factories and providers, so no screen object is produced
     * during construction. Steps follow dependencies, because each factory is given providers made
     * on earlier lines; for example, dataSourceProvider must exist before stateProvider, which
     * must exist before launchState and therefore before the navigator set.
     */
    public ScreenComponent(AppComponent appComponent, AppModule appModule, HostContext host, EmptySetMapping launchArgs) {
        this.appComponent = appComponent;
        this.appModule = appModule;
        this.host = host;
        this.launchArgs = launchArgs;
        // hostProvider is the most widely shared input, reaching the context, locator, state,
        // controller, package, workflow, shared, state, icon-pack, store, navigator-host and
        // reporter bindings; three more HostProvider views of the same host follow with arguments
        // 3, 2 and 1.
        HostProvider hostProvider = new HostProvider(host, 0);
        LazyProvider applicationContext = appModule.applicationContext;
        FeatureFlags featureFlags = appComponent.featureFlags;
        // contextBinding pairs the application context with the host; it reaches the presenter set
        // through contextBridge and the store set through contextStore.
        LazyProvider contextBinding = LazyProvider.of(new PairFactory(applicationContext, hostProvider, 1));
        LazyProvider contextBridge = LazyProvider.of(new SingleFactory(contextBinding, 8));
        LazyProvider applicationProvider = appComponent.applicationProvider;
        LazyProvider resourceChecker = LazyProvider.of(new DerivedFactory(applicationProvider, 9));
        LazyProvider hostDerived = LazyProvider.of(new HostDerivedFactory(hostProvider, 0));
        ActivityHolder activityHolder = appComponent.activityHolder;
        ServiceLocator serviceLocator = appModule.serviceLocator;
        // The locator binding feeds configBinding and featureStore; both of those, along with
        // resourceChecker, accessProvider and storageProvider, meet in resourceSource.
        LazyProvider locatorBinding = LazyProvider.of(new TripleFactory((ValueFactory) activityHolder, hostDerived, (ValueSource) serviceLocator, 2));
        ConfigFactory configProvider = appComponent.configProvider;
        LazyProvider configBinding = LazyProvider.of(new CombinedFactory(configProvider, locatorBinding, 0));
        LazyProvider featureStore = LazyProvider.of(new LinkedFactory(locatorBinding, resourceChecker, 0));
        LazyProvider accessProvider = appComponent.accessProvider;
        LazyProvider storageProvider = appComponent.storageProvider;
        // resourceSource is linked with hostDerived four times, under arguments 2, 1, 4 and 3, and
        // those links feed the presenter, data-source, menu and reporter sets respectively.
        LazyProvider resourceSource = LazyProvider.of(new QuintupleFactory(resourceChecker, configBinding, accessProvider, featureStore, storageProvider, 0));
        LazyProvider resourceProvider = LazyProvider.of(new LinkedFactory(resourceSource, hostDerived, 2));
        // Three MappingFactory views over launchArgs are made: argument 2 here, 1 for the
        // controller and 0 for the checker.
        MappingFactory launchArgsFactory = new MappingFactory(launchArgs, 2);
        WrappingFactory wrappedArgs = new WrappingFactory(14, launchArgsFactory);
        // presenterArgs is launchArgsFactory wrapped twice, first by wrappedArgs and then again
        // here.
        WrappingFactory presenterArgs = new WrappingFactory(15, wrappedArgs);
        int count = ProviderSetFactory.COUNT;
        // Each set binding is assembled from two lists: providers that contribute one element and
        // providers that contribute a whole collection. The interleaved add calls only fix order
        // within each list; here 2 and 3 entries go in, matching the capacities.
        List presenterIndividual = new ArrayList<>(2);
        List presenterCollections = new ArrayList<>(3);
        presenterCollections.add(appModule.router);
        presenterCollections.add(appModule.environment);
        presenterIndividual.add(contextBridge);
        presenterCollections.add(resourceProvider);
        presenterIndividual.add(presenterArgs);
        ProviderSetFactory presenterSet = new ProviderSetFactory(presenterIndividual, presenterCollections);
        presenterProvider = LazyProvider.of(new SetBindingFactory(presenterSet, 3));
        // The adapter is combined with the access provider seven times, under arguments 4, 9, 6,
        // 3, 10, 8 and 5, for the navigator, state, data-source, controller, settings, menu and
        // view sets; screenModel also reads it directly.
        adapterProvider = LazyProvider.of(ConstantFactory.ADAPTER);
        LazyProvider access = appComponent.accessProvider;
        LazyProvider adapterAccess = LazyProvider.of(new CombinedFactory(adapterProvider, (ValueSource) access, 4));
        LazyProvider presenter = presenterProvider;
        HostProvider hostServices = new HostProvider(host, 3);
        HostProvider hostResources = new HostProvider(host, 2);
        ConfigFactory config = appComponent.configProvider;
        LazyProvider configDerived = LazyProvider.of(new DerivedFactory(config, 20));
        LazyProvider sharedDefault = LazyProvider.of(SimpleFactory.DEFAULT);
        SettingsFactory settingsFactory = appComponent.settingsFactory;
        LazyProvider preferences = appComponent.preferencesProvider;
        LazyProvider dispatch = appComponent.dispatchProvider;
        // iconSettings feeds iconLoader here and is passed again to reporterProvider, as is
        // sharedDefault.
        LazyProvider iconSettings = LazyProvider.of(new SextupleFactory(config, settingsFactory, configDerived, sharedDefault, preferences, dispatch));
        LazyProvider iconPack = appComponent.iconPackProvider;
        LazyProvider iconCache = appComponent.iconCacheProvider;
        LazyProvider dataCache = appModule.dataCache;
        // iconLoader is consumed only by the controller factory.
        LazyProvider iconLoader = LazyProvider.of(new SextupleFactory(iconPack, iconCache, hostProvider, hostResources, iconSettings, dataCache));
        MappingFactory launchArgsSource = new MappingFactory(launchArgs, 1);
        LazyProvider stateAccess = LazyProvider.of(new CombinedFactory(adapterProvider, (ValueSource) access, 9));
        // The state binding joins a set made of stateContributions and stateAccess with two host
        // views; it then feeds the controller and, through stateView, the data-source set.
        List stateIndividual = new ArrayList<>(1);
        List stateCollections = new ArrayList<>(1);
        stateCollections.add(appModule.stateContributions);
        stateIndividual.add(stateAccess);
        ProviderSetFactory stateBindingSet = new ProviderSetFactory(stateIndividual, stateCollections);
        LazyProvider stateBinding = LazyProvider.of(new TripleFactory((ValueSource) stateBindingSet, (ValueSource) hostProvider, (ValueSource) hostServices, 6));
        // Wraps the host-services view; the controller takes it as its last input, and screenModel
        // reads it as the bitmap source.
        bitmapProvider = LazyProvider.of(new WrappingFactory(8, hostServices));
        LazyProvider adapter = adapterProvider;
        ConfigFactory configSource = appComponent.configProvider;
        LazyProvider accessSource = appComponent.accessProvider;
        LazyProvider dispatchSource = appComponent.dispatchProvider;
        LazyProvider options = appModule.optionsProvider;
        LazyProvider clock = appComponent.clockProvider;
        LazyProvider path = appModule.pathProvider;
        LazyProvider cache = appModule.dataCache;
        ModuleBinding moduleBinding = appModule.moduleBinding;
        // The controller takes fifteen inputs and is shared widely. ForwardingFactory views with
        // arguments 25, 27, 29, 24, 28 and 26 feed the navigator, data-source, state-holder,
        // controller, store and view sets, and SingleFactory with 0 feeds the event-sink set.
        LazyProvider controller = LazyProvider.of(new ControllerFactory(configSource, accessSource, dispatchSource, hostServices, hostProvider, options, iconLoader, launchArgsSource, launchArgsFactory, clock, path, cache, moduleBinding, stateBinding, bitmapProvider));
        ForwardingFactory controllerView = new ForwardingFactory(controller, 25);
        PackageBinding packageBinding = appComponent.packageBinding;
        LazyProvider packageSource = LazyProvider.of(new PairFactory(hostProvider, packageBinding, 0));
        SingleFactory packageView = new SingleFactory(packageSource, 12);
        LazyProvider version = appComponent.versionProvider;
        LazyProvider work = appComponent.workProvider;
        LazyProvider events = appComponent.eventProvider;
        // The workflow binding is reused through SingleFactory with arguments 7, 3, 6, 5 and 1,
        // feeding the data-source, state-holder, controller, handler and page sets.
        LazyProvider workflow = LazyProvider.of(new SeptupleFactory(configSource, version, work, hostServices, hostProvider, events, serviceLocator));
        LazyProvider workflowSource = LazyProvider.of(new SingleFactory(workflow, 7));
        LazyProvider adapterSource = LazyProvider.of(new CombinedFactory(adapter, (ValueSource) accessSource, 6));
        ForwardingFactory stateView = new ForwardingFactory(stateBinding, 13);
        ForwardingFactory controllerState = new ForwardingFactory(controller, 27);
        LazyProvider resourceLink = LazyProvider.of(new LinkedFactory(resourceSource, hostDerived, 1));
        ActivityHolder holder = appComponent.activityHolder;
        // sharedProvider must be built before sharedSource, which takes it as its last input;
        // sharedSource then feeds the data-source, store and menu sets under arguments 18, 19 and
        // 20.
        sharedProvider = LazyProvider.of(new QuintupleFactory(configSource, holder, hostProvider, launchArgsFactory, work, 10));
        LazyProvider sharedSource = LazyProvider.of(new QuintupleFactory(configSource, launchArgsFactory, hostProvider, holder, sharedProvider, 4));
        SingleFactory sharedView = new SingleFactory(sharedSource, 18);
        // The data-source set has seven single-element entries (two from the module, then
        // workflow, adapter, state, controller and shared views) and three collection entries.
        List dataSourceIndividual = new ArrayList<>(7);
        List dataSourceCollections = new ArrayList<>(3);
        dataSourceIndividual.add(appModule.primarySource);
        dataSourceIndividual.add(appModule.secondarySource);
        dataSourceCollections.add(appModule.sourceSet);
        dataSourceCollections.add(appModule.extraSourceSet);
        dataSourceIndividual.add(workflowSource);
        dataSourceIndividual.add(adapterSource);
        dataSourceIndividual.add(stateView);
        dataSourceIndividual.add(controllerState);
        dataSourceCollections.add(resourceLink);
        dataSourceIndividual.add(sharedView);
        ProviderSetFactory dataSourceSet = new ProviderSetFactory(dataSourceIndividual, dataSourceCollections);
        dataSourceProvider = LazyProvider.of(new SetBindingFactory(dataSourceSet, 2));
        // This host view is used only by stateFactory.
        HostProvider hostState = new HostProvider(host, 1);
        LazyProvider workflowState = LazyProvider.of(new SingleFactory(workflow, 3));
        ForwardingFactory controllerLink = new ForwardingFactory(controller, 29);
        // State-holder bindings combine the module's stateHolderSet with the workflow and
        // controller views; they are used only to build the state.
        List stateHolderIndividual = new ArrayList<>(2);
        List stateHolderCollections = new ArrayList<>(1);
        stateHolderCollections.add(appModule.stateHolderSet);
        stateHolderIndividual.add(workflowState);
        stateHolderIndividual.add(controllerLink);
        ProviderSetFactory stateHolderBindingSet = new ProviderSetFactory(stateHolderIndividual, stateHolderCollections);
        LazyProvider stateHolderBindings = LazyProvider.of(new SetBindingFactory(stateHolderBindingSet, 10));
        LazyProvider dispatcher = appComponent.dispatchProvider;
        // The state depends on the data-source set and the state-holder bindings, so it can only
        // be made after both.
        QuintupleFactory stateFactory = new QuintupleFactory(dataSourceProvider, hostProvider, dispatcher, hostState, stateHolderBindings);
        LazyProvider dataSource = dataSourceProvider;
        stateProvider = LazyProvider.of(stateFactory);
        // Joins launchArgs with the state for the navigator set, which ties the navigator's
        // construction to the state being built first.
        JoinedFactory launchState = new JoinedFactory(launchArgs, stateProvider, 12);
        ConfigFactory configFactory = appComponent.configProvider;
        ModuleEvents moduleEvents = appModule.moduleEvents;
        MergedFactory eventConfig = new MergedFactory(configFactory, moduleEvents, 2);
        MappingFactory launchArgsMapping = new MappingFactory(launchArgs, 0);
        LazyProvider stats = appComponent.statsProvider;
        ServiceLocator secondaryLocator = appModule.secondaryLocator;
        // The checker feeds the navigator set through checkerView; screenModel also reads it
        // directly and adds it to the handler group.
        checkerProvider = LazyProvider.of(new QuintupleFactory(eventConfig, configFactory, stats, launchArgsMapping, secondaryLocator));
        SingleFactory checkerView = new SingleFactory(checkerProvider, 23);
        // The navigator set has six single-element entries (two from the module, then the adapter,
        // controller, package and checker views) and three collection entries, one of them
        // launchState.
        List navigatorIndividual = new ArrayList<>(6);
        List navigatorCollections = new ArrayList<>(3);
        navigatorIndividual.add(appModule.navigationEntry);
        navigatorCollections.add(appModule.navigationSet);
        navigatorCollections.add(appModule.navigationExtraSet);
        navigatorIndividual.add(appModule.navigationTarget);
        navigatorIndividual.add(adapterAccess);
        navigatorIndividual.add(controllerView);
        navigatorIndividual.add(packageView);
        navigatorCollections.add(launchState);
        navigatorIndividual.add(checkerView);
        ProviderSetFactory navigatorSet = new ProviderSetFactory(navigatorIndividual, navigatorCollections);
        // navigatorProvider goes on to feed bridgeProvider, the lifecycle binding,
        // reporterProvider and launcherProvider.
        navigatorProvider = LazyProvider.of(new SetBindingFactory(navigatorSet, 4));
        LazyProvider workflowController = LazyProvider.of(new SingleFactory(workflow, 6));
        LazyProvider adapterController = LazyProvider.of(new CombinedFactory(adapter, (ValueSource) access, 3));
        LazyProvider resources = appComponent.resourcesProvider;
        LazyProvider state = stateProvider;
        LazyProvider resourceEvents = LazyProvider.of(new MergedFactory(resources, moduleEvents, 1));
        LazyProvider resourceEventsSource = LazyProvider.of(new SingleFactory(resourceEvents, 4));
        ForwardingFactory controllerItem = new ForwardingFactory(controller, 24);
        // The controller set has five single-element and three collection entries;
        // controllerProvider is later passed to both the reporter and the launcher.
        List controllerIndividual = new ArrayList<>(5);
        LazyProvider navigator = navigatorProvider;
        List controllerCollections = new ArrayList<>(3);
        controllerIndividual.add(appModule.controllerEntry);
        controllerIndividual.add(appModule.controllerTarget);
        controllerCollections.add(appModule.controllerSet);
        controllerCollections.add(appModule.controllerExtraSet);
        controllerIndividual.add(workflowController);
        controllerIndividual.add(adapterController);
        controllerCollections.add(resourceEventsSource);
        controllerIndividual.add(controllerItem);
        ProviderSetFactory controllerBindingSet = new ProviderSetFactory(controllerIndividual, controllerCollections);
        controllerProvider = LazyProvider.of(new SetBindingFactory(controllerBindingSet, 0));
        SingleFactory controllerSingle = new SingleFactory(controller, 0);
        // The event-sink set holds the controller itself alongside the module's eventSinkSet;
        // screenModel reads it.
        List eventSinkIndividual = new ArrayList<>(1);
        List eventSinkCollections = new ArrayList<>(1);
        eventSinkCollections.add(appModule.eventSinkSet);
        eventSinkIndividual.add(controllerSingle);
        ProviderSetFactory eventSinkBindingSet = new ProviderSetFactory(eventSinkIndividual, eventSinkCollections);
        eventSinkProvider = LazyProvider.of(new SetBindingFactory(eventSinkBindingSet, 19));
        LazyProvider iconPackSource = appComponent.iconPackProvider;
        LazyProvider iconPackBinding = LazyProvider.of(new PairFactory(hostProvider, iconPackSource, 2));
        ForwardingFactory iconPackView = new ForwardingFactory(iconPackBinding, 23);
        List iconPackIndividual = new ArrayList<>(1);
        new ArrayList<>(1).add(appModule.iconPackSet);
        iconPackIndividual.add(iconPackView);
        int setCount = ProviderSetFactory.COUNT;
        // The settings set is one adapter view plus the module's settingsSet, and it is passed to
        // both the reporter and the launcher.
        LazyProvider settingsAccess = LazyProvider.of(new CombinedFactory(adapter, (ValueSource) access, 10));
        List settingsIndividual = new ArrayList<>(1);
        List settingsCollections = new ArrayList<>(1);
        settingsCollections.add(appModule.settingsSet);
        settingsIndividual.add(settingsAccess);
        ProviderSetFactory settingsBindingSet = new ProviderSetFactory(settingsIndividual, settingsCollections);
        settingsProvider = LazyProvider.of(new SetBindingFactory(settingsBindingSet, 20));
        LazyProvider contextStore = LazyProvider.of(new SingleFactory(contextBinding, 9));
        ForwardingFactory controllerStore = new ForwardingFactory(controller, 28);
        SingleFactory sharedStore = new SingleFactory(sharedSource, 19);
        LazyProvider context = appModule.applicationContext;
        LazyProvider controllers = controllerProvider;
        // storeEvents goes into the store set as a bare factory rather than through
        // LazyProvider.of; the raw lists accept both kinds.
        QuadFactory storeEvents = new QuadFactory(context, activityHolder, hostProvider, moduleEvents);
        LazyProvider settings = settingsProvider;
        // The store set has nine single-element and four collection entries: five single entries
        // and all four collections come from the module, then the context, controller and shared
        // views and storeEvents.
        List storeIndividual = new ArrayList<>(9);
        List storeCollections = new ArrayList<>(4);
        storeIndividual.add(appModule.storeEntry);
        storeCollections.add(appModule.storeSet);
        storeIndividual.add(appModule.storeSource);
        storeIndividual.add(appModule.storeTarget);
        storeCollections.add(appModule.storeExtraSet);
        storeCollections.add(appModule.storeCacheSet);
        storeCollections.add(appModule.storeIndexSet);
        storeIndividual.add(appModule.storeCache);
        storeIndividual.add(appModule.storeIndex);
        storeIndividual.add(contextStore);
        storeIndividual.add(controllerStore);
        storeIndividual.add(sharedStore);
        storeIndividual.add(storeEvents);
        ProviderSetFactory storeBindingSet = new ProviderSetFactory(storeIndividual, storeCollections);
        storeProvider = LazyProvider.of(new SetBindingFactory(storeBindingSet, 5));
        // The bridge forwards the navigator; it reaches the menu set through bridgeView, and
        // screenModel reads it directly.
        bridgeProvider = LazyProvider.of(new ForwardingFactory(navigator, 12));
        SingleFactory bridgeView = new SingleFactory(bridgeProvider, 2);
        LazyProvider menuAccess = LazyProvider.of(new CombinedFactory(adapter, (ValueSource) access, 8));
        LazyProvider store = storeProvider;
        LazyProvider resourceMenu = LazyProvider.of(new LinkedFactory(resourceSource, hostDerived, 4));
        SingleFactory sharedMenu = new SingleFactory(sharedSource, 20);
        List menuIndividual = new ArrayList<>(3);
        List menuCollections = new ArrayList<>(2);
        menuCollections.add(appModule.menuSet);
        menuIndividual.add(bridgeView);
        menuIndividual.add(menuAccess);
        menuCollections.add(resourceMenu);
        menuIndividual.add(sharedMenu);
        ProviderSetFactory menuBindingSet = new ProviderSetFactory(menuIndividual, menuCollections);
        menuProvider = LazyProvider.of(new SetBindingFactory(menuBindingSet, 9));
        // The factory set has no single-element entries, only the module's factorySet, and it is
        // wrapped in SetWrapperFactory instead of SetBindingFactory.
        List factoryIndividual = Collections.EMPTY_LIST;
        List factoryCollections = new ArrayList<>(1);
        factoryCollections.add(appModule.factorySet);
        ProviderSetFactory factoryBindingSet = new ProviderSetFactory(factoryIndividual, factoryCollections);
        this.factoryProvider = LazyProvider.of(new SetWrapperFactory(factoryBindingSet));
        LazyProvider workflowHandler = LazyProvider.of(new SingleFactory(workflow, 5));
        // The state view is added on the collection side of the handler set, while the workflow
        // view is on the single-element side.
        SingleFactory stateHandler = new SingleFactory(state, 17);
        LazyProvider factory = this.factoryProvider;
        List handlerIndividual = new ArrayList<>(1);
        List handlerCollections = new ArrayList<>(1);
        handlerIndividual.add(workflowHandler);
        handlerCollections.add(stateHandler);
        ProviderSetFactory handlerBindingSet = new ProviderSetFactory(handlerIndividual, handlerCollections);
        this.handlerProvider = LazyProvider.of(new SetBindingFactory(handlerBindingSet, 13));
        LazyProvider viewAccess = LazyProvider.of(new CombinedFactory(adapter, (ValueSource) access, 5));
        ForwardingFactory controllerViewItem = new ForwardingFactory(controller, 26);
        SingleFactory stateViewItem = new SingleFactory(state, 14);
        LazyProvider viewCache = appModule.dataCache;
        LazyProvider handler = this.handlerProvider;
        // Built from the configProvider read at the start of the constructor plus the data cache.
        // The view handler is used three ways: as a view-set entry, as the gate's single entry,
        // and as a secondary handler in screenModel.
        viewHandlerProvider = LazyProvider.of(new MergedFactory(configProvider, viewCache, 12));
        SingleFactory viewHandlerItem = new SingleFactory(viewHandlerProvider, 15);
        List viewIndividual = new ArrayList<>(3);
        List viewCollections = new ArrayList<>(2);
        viewCollections.add(appModule.handlerSet);
        viewIndividual.add(viewAccess);
        viewIndividual.add(controllerViewItem);
        viewCollections.add(stateViewItem);
        viewIndividual.add(viewHandlerItem);
        ProviderSetFactory viewBindingSet = new ProviderSetFactory(viewIndividual, viewCollections);
        // viewBindings is passed straight into the page binder without LazyProvider.of.
        SetBindingFactory viewBindings = new SetBindingFactory(viewBindingSet, 1);
        LazyProvider workflowPage = LazyProvider.of(new SingleFactory(workflow, 1));
        List pageIndividual = new ArrayList<>(1);
        // The page set holds only the workflow view, with no collection entries.
        List pageCollections = Collections.EMPTY_LIST;
        pageIndividual.add(workflowPage);
        ProviderSetFactory pageBindingSet = new ProviderSetFactory(pageIndividual, pageCollections);
        LazyProvider pageDispatch = appComponent.dispatchProvider;
        pageBinderProvider = LazyProvider.of(new TripleFactory(viewBindings, pageBindingSet, pageDispatch, 5));
        // The presenter is wrapped twice before joining the gate set, where it is the collection
        // entry and the view handler is the single entry.
        LazyProvider presenterSource = LazyProvider.of(new SingleFactory(presenter, 26));
        SingleFactory presenterGate = new SingleFactory(presenterSource, 24);
        SingleFactory viewGate = new SingleFactory(viewHandlerProvider, 16);
        List gateIndividual = new ArrayList<>(1);
        List gateCollections = new ArrayList<>(1);
        gateCollections.add(presenterGate);
        gateIndividual.add(viewGate);
        ProviderSetFactory gateBindingSet = new ProviderSetFactory(gateIndividual, gateCollections);
        LazyProvider gateBindings = LazyProvider.of(new SetBindingFactory(gateBindingSet, 18));
        // The gate links the menu set with the gate bindings, so it comes after menuProvider.
        gateProvider = LazyProvider.of(new LinkedFactory(menuProvider, gateBindings, 5));
        // The lifecycle set's only entry is the navigator joined with the host.
        LazyProvider navigatorHost = LazyProvider.of(new JoinedFactory(navigator, hostProvider, 17));
        SingleFactory navigatorItem = new SingleFactory(navigatorHost, 21);
        List lifecycleIndividual = new ArrayList<>(1);
        List lifecycleCollections = Collections.EMPTY_LIST;
        lifecycleIndividual.add(navigatorItem);
        ProviderSetFactory lifecycleBindingSet = new ProviderSetFactory(lifecycleIndividual, lifecycleCollections);
        lifecycleProvider = LazyProvider.of(new SetBindingFactory(lifecycleBindingSet, 22));
        LazyProvider resourceReporter = LazyProvider.of(new LinkedFactory(resourceSource, hostDerived, 3));
        SingleFactory stateReporter = new SingleFactory(state, 22);
        // The reporter set has no single-element entries; its three collections are the module's
        // reporterSet plus resource and state views. It is then combined with the context and host
        // in contextReporter.
        List reporterIndividual = Collections.EMPTY_LIST;
        List reporterCollections = new ArrayList<>(3);
        reporterCollections.add(appModule.reporterSet);
        reporterCollections.add(resourceReporter);
        reporterCollections.add(stateReporter);
        ProviderSetFactory reporterBindingSet = new ProviderSetFactory(reporterIndividual, reporterCollections);
        LazyProvider contextReporter = LazyProvider.of(new TripleFactory(context, reporterBindingSet, hostProvider, 7));
        // contextHolder goes to reporterProvider both directly and through contextLink.
        LazyProvider contextHolder = LazyProvider.of(new TripleFactory(context, activityHolder, hostProvider, 4));
        LazyProvider contextLink = LazyProvider.of(new CombinedFactory((ValueSource) context, contextHolder, 2));
        // The launcher bindings join launchArgs with the access provider and add the module's
        // launcherSet; they are used only by reporterProvider.
        JoinedFactory launchAccess = new JoinedFactory(launchArgs, access, 13);
        List launcherIndividual = new ArrayList<>(1);
        List launcherCollections = new ArrayList<>(1);
        launcherCollections.add(appModule.launcherSet);
        launcherIndividual.add(launchAccess);
        ProviderSetFactory launcherBindingSet = new ProviderSetFactory(launcherIndividual, launcherCollections);
        LazyProvider launcherBindings = LazyProvider.of(new SetBindingFactory(launcherBindingSet, 12));
        LazyProvider displayConfig = appModule.displayConfig;
        LazyProvider ui = appModule.uiProvider;
        LazyProvider accessBinding = appComponent.accessProvider;
        LazyProvider clockBinding = appComponent.clockProvider;
        LazyProvider eventBinding = appComponent.eventProvider;
        LazyProvider iconPackEntry = appComponent.iconPackProvider;
        LazyProvider workBinding = appComponent.workProvider;
        LazyProvider menu = menuProvider;
        // Built near the end because its eighteen inputs include the controller, navigator, menu
        // and settings sets assembled above.
        reporterProvider = LazyProvider.of(new ReporterFactory(controllers, navigator, displayConfig, menu, ui, accessBinding, contextReporter, resourceSource, contextLink, contextHolder, clockBinding, launcherBindings, eventBinding, iconPackEntry, workBinding, settings,
                iconSettings, sharedDefault));
        // The launcher takes eleven inputs, among them the data-source, store, page-binder,
        // factory, lifecycle and handler providers, so it must be the last provider built.
        launcherProvider = LazyProvider.of(new LauncherFactory(controllers, settings, dataSource, navigator, store, pageBinderProvider, ui, factory, menu, lifecycleProvider, handler));
    }

    /**
     * Returns whatever dataSourceProvider yields, cast to DataSource; whether repeated calls share
     * an instance is up to LazyProvider.
     */
    public final DataSource dataSource() {
        return (DataSource) dataSourceProvider.get();
    }

    public final Presenter presenter() {
        return (Presenter) presenterProvider.get();
    }

    /**
     * Gathers host state and session, many provider values and two priority-tagged groups into a
     * ScreenModel, calling get() on every provider it uses each time it runs.
     */
    public final ScreenModel screenModel() {
        HostContext hostContext = host;
        HostState state = (HostState) hostContext.state;
        // A null state or session throws NullPointerException here, before any provider is asked
        // for a value.
        Objects.requireNonNull(state);
        HostSession session = (HostSession) hostContext.session;
        Objects.requireNonNull(session);
        Presenter presenter = (Presenter) presenterProvider.get();
        Store store = (Store) storeProvider.get();
        AppModule module = appModule;
        ModuleOptions options = module.moduleConfig.options;
        String hostName = (String) hostContext.hostName;
        Coordinator coordinator = (Coordinator) module.coordinatorProvider.get();
        HostEnvironment environment = hostContext.environment();
        String sessionId = (String) module.sessionIdProvider.get();
        SessionInfo sessionInfo = new SessionInfo(session, hostName, coordinator, environment, sessionId);
        Adapter adapter = (Adapter) adapterProvider.get();
        // Listeners are the module's configured listeners plus the tracker at PRIMARY priority.
        ItemSetBuilder listenersBuilder = ItemSet.builder(2);
        listenersBuilder.addAll(module.moduleConfig.listeners);
        Tracker tracker = (Tracker) module.trackerProvider.get();
        Priority primary = Priorities.PRIMARY;
        Objects.requireNonNull(primary);
        listenersBuilder.add(new ListenerEntry(tracker, primary));
        ItemSet listeners = listenersBuilder.build();
        ListenerGroup listenerGroup = new ListenerGroup(listeners);
        EventSink eventSink = (EventSink) eventSinkProvider.get();
        BitmapSource bitmapSource = (BitmapSource) bitmapProvider.get();
        // Bundles ten values; the session also goes to ScreenModel as a separate argument.
        ScreenDependencies dependencies = new ScreenDependencies(state, session, presenter, store, options, sessionInfo, adapter, listenerGroup, eventSink, bitmapSource);
        Context context = (Context) module.applicationContext.get();
        MappingBase mapping = launchArgs;
        MappingConfig config = (MappingConfig) mapping.config;
        MappingLayout layout = (MappingLayout) mapping.layout;
        ItemSetBuilder handlersBuilder = ItemSet.builder(3);
        // Handlers start from the launchArgs bindings for the current state holder; a null set
        // throws here, and the checker and view handler are then added, both at SECONDARY
        // priority.
        Set set = mapping.bindingsFor((StateHolder) stateProvider.get());
        Objects.requireNonNull(set);
        handlersBuilder.addAll(set);
        Checker checker = (Checker) checkerProvider.get();
        Priority secondary = Priorities.SECONDARY;
        handlersBuilder.add(new ListenerEntry(checker, secondary));
        ViewHandler viewHandler = (ViewHandler) viewHandlerProvider.get();
        handlersBuilder.add(new ListenerEntry(viewHandler, secondary));
        ItemSet handlers = handlersBuilder.build();
        HandlerGroup handlerGroup = new HandlerGroup(handlers);
        PageBinder pageBinder = (PageBinder) pageBinderProvider.get();
        DisplayConfig displayConfig = (DisplayConfig) module.displayConfig.get();
        Bridge bridge = (Bridge) bridgeProvider.get();
        HistoryStore history = (HistoryStore) appComponent.historyProvider.get();
        Formatter formatter = (Formatter) module.formatterProvider.get();
        return new ScreenModel(dependencies, context, config, layout, handlerGroup, pageBinder, displayConfig, bridge, session, history, formatter);
    }
}
