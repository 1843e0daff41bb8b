/*
 * Builds a graph of providers in the constructor from an app component, a launcher component, a
 * host context and a module binder, then reads that graph to assemble a LauncherPresenter. Each
 * provider is wrapped by LazyProvider.of and takes earlier locals or fields as inputs, so a
 * provider must be built before any factory that takes it. Single providers and provider sets are
 * grouped into ProviderList objects and turned into set providers for grid, sections, themes,
 * animations, drawer and others. buildPresenter pulls values from these providers, and
 * resolveViewModel returns the section provider's value.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.Objects;

public final class SettingsDependencies extends BaseDependencies {
    /**
     * The five constructor inputs are kept so buildPresenter can read host, launcher, module and
     * preference values after construction.
     */
    public final AppComponent appComponent;
    public final LauncherComponent launcherComponent;
    public final HostContext activityContext;
    public final ModuleBinder moduleComponent;
    public final LogUtils preferenceHolder;
    /**
     * Each provider field is set once in the constructor; several also feed later providers there,
     * such as themeProvider feeding themeState and stateProvider.
     */
    public final LazyProvider gridConfigProvider;
    public final LazyProvider displayInfoProvider;
    public final LazyProvider routeProvider;
    public final LazyProvider iconPackProvider;
    public final LazyProvider sectionProvider;
    public final LazyProvider widgetProvider;
    public final LazyProvider dockProvider;
    public final LazyProvider themeProvider;
    public final LazyProvider animationProvider;
    public final LazyProvider wallpaperProvider;
    public final LazyProvider folderProvider;
    public final LazyProvider drawerProvider;
    public final LazyProvider shortcutProvider;
    public final LazyProvider presenterProvider;
    public final LazyProvider searchProvider;
    public final LazyProvider logProvider;
    public final LazyProvider hotseatProvider;
    public final LazyProvider stateProvider;
    public final LazyProvider summaryProvider;

    public SettingsDependencies(AppComponent appComponent, LauncherComponent launcherComponent, HostContext activityContext, ModuleBinder moduleComponent, LogUtils preferenceHolder) {
        super();
        this.appComponent = appComponent;
        this.launcherComponent = launcherComponent;
        this.activityContext = activityContext;
        this.moduleComponent = moduleComponent;
        this.preferenceHolder = preferenceHolder;
        // dataProvider wraps the activity context and is handed to many factories below; other
        // HostProvider instances over the same context are built later with other numbers.
        HostProvider dataProvider = new HostProvider(activityContext, 0);
        LazyProvider contextProvider = launcherComponent.contextProvider;
        StaticBinding staticBinding = appComponent.staticBinding;
        // contextData joins the launcher's context provider with the host data; both the grid item
        // and the drawer's drawerContext derive from it.
        LazyProvider contextData = LazyProvider.of(new ProviderFactoryA(contextProvider, dataProvider, 1));
        LazyProvider gridItem = LazyProvider.of(new ProviderFactoryB(contextData, 8));
        LazyProvider startupProvider = appComponent.startupProvider;
        LazyProvider startupData = LazyProvider.of(new ProviderFactoryH(startupProvider, 9));
        LazyProvider hostValue = LazyProvider.of(new ValueSupplier(dataProvider, 0));
        HostBinding hostBinding = appComponent.hostBinding;
        StaticBinding adBinding = AdUtils.STATIC_BINDING;
        // hostState joins the app's host binding, the host value and the AdUtils static binding;
        // appHostState and startupHostState both build on it.
        LazyProvider hostState = LazyProvider.of(new ProviderFactoryC((InstanceFactory) hostBinding, hostValue, (ProviderAccess) adBinding, 2));
        AppBinding appBinding = appComponent.appBinding;
        LazyProvider appHostState = LazyProvider.of(new ProviderFactoryD(appBinding, hostState, 0));
        LazyProvider startupHostState = LazyProvider.of(new ProviderFactoryE(hostState, startupData, 0));
        LazyProvider coreProvider = appComponent.coreProvider;
        LazyProvider flagsProvider = appComponent.flagsProvider;
        // combinedState merges startup, app-host, core, startup-host and flags inputs;
        // gridCollection, sectionState and queryState each read it with hostValue, and
        // stateProvider takes it directly.
        LazyProvider combinedState = LazyProvider.of(new ProviderFactoryF(startupData, appHostState, coreProvider, startupHostState, flagsProvider, 0));
        LazyProvider gridCollection = LazyProvider.of(new ProviderFactoryE(combinedState, hostValue, 2));
        int listMarker = ProviderList.MARKER;
        // Each group puts single providers in one list and collection providers in another; the
        // capacities match the adds that follow, 1 item and 3 collections here.
        List gridItems = new ArrayList<>(1);
        List gridCollections = new ArrayList<>(3);
        gridCollections.add(launcherComponent.gridConfigSet);
        gridCollections.add(launcherComponent.gridConfigExtraSet);
        gridItems.add(gridItem);
        gridCollections.add(gridCollection);
        ProviderList gridProviders = new ProviderList(gridItems, gridCollections);
        // buildPresenter reads this set as GridConfig, and gridState near the end derives from it.
        this.gridConfigProvider = LazyProvider.of(new ProviderSetFactory(gridProviders, 3));
        // displayInfoProvider wraps a shared singleton and is paired with the core provider in
        // seven factories below, one each for theme, host, section, animation, folder, shortcut
        // and callback groups.
        this.displayInfoProvider = LazyProvider.of(MpegTables.INSTANCE);
        LazyProvider coreSource = appComponent.coreProvider;
        LazyProvider displayTheme = LazyProvider.of(new ProviderFactoryD(this.displayInfoProvider, (ProviderAccess) coreSource, 4));
        LazyProvider gridConfig = this.gridConfigProvider;
        // hostSettings feeds hostLinks, routeProvider, options and eventState, while hostOptions
        // feeds only renderState.
        HostProvider hostSettings = new HostProvider(activityContext, 3);
        HostProvider hostOptions = new HostProvider(activityContext, 2);
        AppBinding boundApp = appComponent.appBinding;
        LazyProvider appData = LazyProvider.of(new ProviderFactoryH(boundApp, 20));
        LazyProvider timeSource = LazyProvider.of(SharedFactories.DEFAULT);
        ResourceBinding resourceBinding = appComponent.resourceBinding;
        LazyProvider workerProvider = appComponent.workerProvider;
        LazyProvider store = appComponent.storeProvider;
        // resourceState collects app, resource, worker and store inputs with the shared
        // timeSource; renderState reuses it, and stateProvider takes both resourceState and
        // timeSource.
        LazyProvider resourceState = LazyProvider.of(new ResourceStateFactory(boundApp, resourceBinding, appData, timeSource, workerProvider, store));
        LazyProvider graphics = appComponent.graphicsProvider;
        LazyProvider fonts = appComponent.fontProvider;
        LazyProvider launcherSettings = launcherComponent.settingsProvider;
        LazyProvider renderState = LazyProvider.of(new ResourceStateFactory(graphics, fonts, dataProvider, hostOptions, resourceState, launcherSettings));
        // moduleListener and moduleCallback both go into options, and moduleCallback also feeds
        // both icon pack providers.
        ListenerFactory moduleListener = new ListenerFactory(moduleComponent, 1);
        ListenerFactory moduleCallback = new ListenerFactory(moduleComponent, 2);
        LazyProvider displayHost = LazyProvider.of(new ProviderFactoryD(this.displayInfoProvider, (ProviderAccess) coreSource, 9));
        List hostItems = new ArrayList<>(1);
        List hostCollections = new ArrayList<>(1);
        hostCollections.add(launcherComponent.hostSet);
        hostItems.add(displayHost);
        ProviderList hostProviders = new ProviderList(hostItems, hostCollections);
        // hostLinks joins the host provider list with host data and hostSettings; it feeds options
        // and, through sectionHosts, the section group.
        LazyProvider hostLinks = LazyProvider.of(new ProviderFactoryC((ProviderAccess) hostProviders, (ProviderAccess) dataProvider, (ProviderAccess) hostSettings, 6));
        // routeProvider must exist before options, which takes it as its last input;
        // buildPresenter also reads it as RouteInfo.
        this.routeProvider = LazyProvider.of(new ProviderFactoryI(8, hostSettings));
        LazyProvider displayInfo = this.displayInfoProvider;
        AppBinding appModule = appComponent.appBinding;
        LazyProvider coreModule = appComponent.coreProvider;
        LazyProvider storeModule = appComponent.storeProvider;
        LazyProvider layouts = launcherComponent.layoutProvider;
        LazyProvider caches = appComponent.cacheProvider;
        LazyProvider metrics = launcherComponent.metricsProvider;
        LazyProvider launcherFlags = launcherComponent.settingsProvider;
        TaskBinding taskBinding = launcherComponent.taskBinding;
        // options gathers fifteen inputs; seven providers derived from it, each with its own
        // number, go into the theme, section, widget, animation, wallpaper, drawer and callback
        // groups.
        LazyProvider options = LazyProvider.of(new ProviderFactoryK(appModule, coreModule, storeModule, hostSettings, dataProvider, layouts, renderState, moduleListener, moduleCallback, caches, metrics, launcherFlags, taskBinding, hostLinks, this.routeProvider));
        ProviderFactoryL optionsTheme = new ProviderFactoryL(options, 25);
        PackageBinding packageBinding = appComponent.packageBinding;
        // packageData joins host data with the app's package binding, and packageTheme derived
        // from it is a theme item.
        LazyProvider packageData = LazyProvider.of(new ProviderFactoryA(dataProvider, packageBinding, 0));
        ProviderFactoryB packageTheme = new ProviderFactoryB(packageData, 12);
        LazyProvider versions = appComponent.versionProvider;
        LazyProvider scheduler = appComponent.schedulerProvider;
        LazyProvider events = appComponent.eventProvider;
        // eventState brings app, version, scheduler, host and event inputs together; section,
        // widget, animation, search and hotseat groups each derive one provider from it with a
        // different number.
        LazyProvider eventState = LazyProvider.of(new EventStateFactory(appModule, versions, scheduler, hostSettings, dataProvider, events, adBinding));
        LazyProvider sectionEvents = LazyProvider.of(new ProviderFactoryB(eventState, 7));
        LazyProvider sectionDisplay = LazyProvider.of(new ProviderFactoryD(displayInfo, (ProviderAccess) coreModule, 6));
        ProviderFactoryL sectionHosts = new ProviderFactoryL(hostLinks, 13);
        ProviderFactoryL sectionOptions = new ProviderFactoryL(options, 27);
        // sectionState reads combinedState with hostValue and is added as a section collection.
        LazyProvider sectionState = LazyProvider.of(new ProviderFactoryE(combinedState, hostValue, 1));
        HostBinding hostModule = appComponent.hostBinding;
        // iconPackProvider comes before iconPackState, which takes it as an input; sections,
        // drawer and shortcuts then each derive a provider from iconPackState.
        this.iconPackProvider = LazyProvider.of(new ProviderFactoryF(appModule, hostModule, dataProvider, moduleCallback, scheduler, 10));
        LazyProvider iconPackState = LazyProvider.of(new ProviderFactoryF(appModule, moduleCallback, dataProvider, hostModule, this.iconPackProvider, 4));
        ProviderFactoryB sectionIcons = new ProviderFactoryB(iconPackState, 18);
        // Seven items and three collections are added below, two of each from the launcher
        // component.
        List sectionItems = new ArrayList<>(7);
        List sectionCollections = new ArrayList<>(3);
        sectionItems.add(launcherComponent.sectionItem);
        sectionItems.add(launcherComponent.sectionExtraItem);
        sectionCollections.add(launcherComponent.sectionSet);
        sectionCollections.add(launcherComponent.sectionExtraSet);
        sectionItems.add(sectionEvents);
        sectionItems.add(sectionDisplay);
        sectionItems.add(sectionHosts);
        sectionItems.add(sectionOptions);
        sectionCollections.add(sectionState);
        sectionItems.add(sectionIcons);
        ProviderList sectionProviders = new ProviderList(sectionItems, sectionCollections);
        // resolveViewModel returns this provider's value, and widgetProvider takes it as its first
        // input.
        this.sectionProvider = LazyProvider.of(new ProviderSetFactory(sectionProviders, 2));
        HostProvider hostWidgets = new HostProvider(activityContext, 1);
        LazyProvider widgetEvents = LazyProvider.of(new ProviderFactoryB(eventState, 3));
        ProviderFactoryL widgetOptions = new ProviderFactoryL(options, 29);
        List widgetItems = new ArrayList<>(2);
        List widgetCollections = new ArrayList<>(1);
        widgetCollections.add(launcherComponent.widgetSet);
        widgetItems.add(widgetEvents);
        widgetItems.add(widgetOptions);
        ProviderList widgetProviders = new ProviderList(widgetItems, widgetCollections);
        LazyProvider widgetSet = LazyProvider.of(new ProviderSetFactory(widgetProviders, 10));
        LazyProvider widgetStore = appComponent.storeProvider;
        // widgetBinding for the theme group and the search, callback and query groups all derive
        // from widgetProvider; buildPresenter turns its value into a set through the module
        // binder.
        this.widgetProvider = LazyProvider.of(new ProviderFactoryF(this.sectionProvider, dataProvider, widgetStore, hostWidgets, widgetSet));
        ProviderFactoryN widgetBinding = new ProviderFactoryN(moduleComponent, this.widgetProvider, 12);
        AppBinding dockModule = appComponent.appBinding;
        EventBinding eventBinding = launcherComponent.eventBinding;
        ProviderFactoryO dockEvents = new ProviderFactoryO(dockModule, eventBinding, 2);
        ListenerFactory dockListener = new ListenerFactory(moduleComponent, 0);
        LazyProvider storage = appComponent.storageProvider;
        StaticBinding idBinding = AdIdHelper.STATIC_BINDING;
        // dockProvider joins dock events, the app binding, storage, a module listener and the
        // AdIdHelper static binding; themeDock derives from it and buildPresenter binds its value
        // to the secondary executor.
        this.dockProvider = LazyProvider.of(new ProviderFactoryF(dockEvents, dockModule, storage, dockListener, idBinding));
        ProviderFactoryB themeDock = new ProviderFactoryB(this.dockProvider, 23);
        // Five theme items and three collections, with widgetBinding added as a collection rather
        // than an item.
        List themeItems = new ArrayList<>(5);
        List themeCollections = new ArrayList<>(3);
        themeItems.add(launcherComponent.themeItem);
        themeCollections.add(launcherComponent.themeSet);
        themeCollections.add(launcherComponent.themeExtraSet);
        themeItems.add(displayTheme);
        themeItems.add(optionsTheme);
        themeItems.add(packageTheme);
        themeCollections.add(widgetBinding);
        themeItems.add(themeDock);
        ProviderList themeProviders = new ProviderList(themeItems, themeCollections);
        // themeProvider must exist before themeState, which shortcuts use, and before
        // stateProvider, which takes it through the local theme.
        this.themeProvider = LazyProvider.of(new ProviderSetFactory(themeProviders, 4));
        LazyProvider animationEvents = LazyProvider.of(new ProviderFactoryB(eventState, 6));
        LazyProvider animationDisplay = LazyProvider.of(new ProviderFactoryD(displayInfo, (ProviderAccess) coreSource, 3));
        LazyProvider registry = appComponent.registryProvider;
        LazyProvider widgets = this.widgetProvider;
        // registryEvents pairs the registry provider with the launcher's event binding;
        // animationRegistry derived from it becomes an animation collection.
        LazyProvider registryEvents = LazyProvider.of(new ProviderFactoryO(registry, eventBinding, 1));
        LazyProvider animationRegistry = LazyProvider.of(new ProviderFactoryB(registryEvents, 4));
        ProviderFactoryL animationOptions = new ProviderFactoryL(options, 24);
        List animationItems = new ArrayList<>(5);
        LazyProvider theme = this.themeProvider;
        List animationCollections = new ArrayList<>(3);
        animationItems.add(launcherComponent.animationItem);
        animationItems.add(launcherComponent.animationExtraItem);
        animationCollections.add(launcherComponent.animationSet);
        animationCollections.add(launcherComponent.animationExtraSet);
        animationItems.add(animationEvents);
        animationItems.add(animationDisplay);
        animationCollections.add(animationRegistry);
        animationItems.add(animationOptions);
        ProviderList animationProviders = new ProviderList(animationItems, animationCollections);
        // animationProvider reaches stateProvider through the local animations.
        this.animationProvider = LazyProvider.of(new ProviderSetFactory(animationProviders, 0));
        ProviderFactoryB wallpaperOptions = new ProviderFactoryB(options, 0);
        List wallpaperItems = new ArrayList<>(1);
        List wallpaperCollections = new ArrayList<>(1);
        wallpaperCollections.add(launcherComponent.wallpaperSet);
        wallpaperItems.add(wallpaperOptions);
        ProviderList wallpaperProviders = new ProviderList(wallpaperItems, wallpaperCollections);
        // The wallpaper set holds one options-derived item and the launcher's wallpaper set;
        // buildPresenter reads its value as WallpaperInfo.
        this.wallpaperProvider = LazyProvider.of(new ProviderSetFactory(wallpaperProviders, 19));
        LazyProvider folderGraphics = appComponent.graphicsProvider;
        LazyProvider folderData = LazyProvider.of(new ProviderFactoryA(dataProvider, folderGraphics, 2));
        ProviderFactoryL folderItem = new ProviderFactoryL(folderData, 23);
        List folderItems = new ArrayList<>(1);
        new ArrayList<>(1).add(launcherComponent.folderSet);
        folderItems.add(folderItem);
        int folderMarker = ProviderList.MARKER;
        LazyProvider folderDisplay = LazyProvider.of(new ProviderFactoryD(displayInfo, (ProviderAccess) coreSource, 10));
        List folderDisplayItems = new ArrayList<>(1);
        List folderCollections = new ArrayList<>(1);
        folderCollections.add(launcherComponent.folderExtraSet);
        folderDisplayItems.add(folderDisplay);
        ProviderList folderProviders = new ProviderList(folderDisplayItems, folderCollections);
        // folderProvider holds folderDisplay and the launcher's extra folder set, and reaches
        // stateProvider through the local folders.
        this.folderProvider = LazyProvider.of(new ProviderSetFactory(folderProviders, 20));
        LazyProvider drawerContext = LazyProvider.of(new ProviderFactoryB(contextData, 9));
        ProviderFactoryL drawerOptions = new ProviderFactoryL(options, 28);
        ProviderFactoryB drawerIcons = new ProviderFactoryB(iconPackState, 19);
        LazyProvider launcherContext = launcherComponent.contextProvider;
        LazyProvider animations = this.animationProvider;
        // drawerEvents joins the launcher context, host binding, host data and event binding, and
        // is the last drawer item.
        ProviderFactoryP drawerEvents = new ProviderFactoryP(launcherContext, hostBinding, dataProvider, eventBinding);
        LazyProvider folders = this.folderProvider;
        // Nine items and four collections: five items and all four collections come from the
        // launcher component, and four items are built here.
        List drawerItems = new ArrayList<>(9);
        List drawerCollections = new ArrayList<>(4);
        drawerItems.add(launcherComponent.drawerFirstItem);
        drawerCollections.add(launcherComponent.drawerFirstSet);
        drawerItems.add(launcherComponent.drawerSecondItem);
        drawerItems.add(launcherComponent.drawerThirdItem);
        drawerCollections.add(launcherComponent.drawerSecondSet);
        drawerCollections.add(launcherComponent.drawerThirdSet);
        drawerCollections.add(launcherComponent.drawerFourthSet);
        drawerItems.add(launcherComponent.drawerFourthItem);
        drawerItems.add(launcherComponent.drawerFifthItem);
        drawerItems.add(drawerContext);
        drawerItems.add(drawerOptions);
        drawerItems.add(drawerIcons);
        drawerItems.add(drawerEvents);
        ProviderList drawerProviders = new ProviderList(drawerItems, drawerCollections);
        // buildPresenter reads this set as DrawerState.
        this.drawerProvider = LazyProvider.of(new ProviderSetFactory(drawerProviders, 5));
        // themeState derives from the theme set, and shortcutTheme derives again from it, so
        // shortcuts reach the theme set in two steps.
        LazyProvider themeState = LazyProvider.of(new ProviderFactoryL(theme, 12));
        ProviderFactoryB shortcutTheme = new ProviderFactoryB(themeState, 2);
        LazyProvider shortcutDisplay = LazyProvider.of(new ProviderFactoryD(displayInfo, (ProviderAccess) coreSource, 8));
        ProviderFactoryB shortcutIcons = new ProviderFactoryB(iconPackState, 20);
        List shortcutItems = new ArrayList<>(3);
        List shortcutCollections = new ArrayList<>(1);
        shortcutCollections.add(launcherComponent.shortcutSet);
        shortcutItems.add(shortcutTheme);
        shortcutItems.add(shortcutDisplay);
        shortcutItems.add(shortcutIcons);
        ProviderList shortcutProviders = new ProviderList(shortcutItems, shortcutCollections);
        this.shortcutProvider = LazyProvider.of(new ProviderSetFactory(shortcutProviders, 9));
        // The presenter group has no single items, only the launcher's presenter set, and is built
        // by PresenterSetFactory instead of ProviderSetFactory.
        List presenterItems = Collections.EMPTY_LIST;
        List presenterCollections = new ArrayList<>(1);
        presenterCollections.add(launcherComponent.presenterSet);
        ProviderList presenterProviders = new ProviderList(presenterItems, presenterCollections);
        this.presenterProvider = LazyProvider.of(new PresenterSetFactory(presenterProviders));
        LazyProvider searchEvents = LazyProvider.of(new ProviderFactoryB(eventState, 5));
        // widgets is the local copy of widgetProvider; searchWidgets is added as the search
        // group's only collection.
        ProviderFactoryB searchWidgets = new ProviderFactoryB(widgets, 17);
        List searchItems = new ArrayList<>(1);
        LazyProvider shortcuts = this.shortcutProvider;
        List searchCollections = new ArrayList<>(1);
        searchItems.add(searchEvents);
        searchCollections.add(searchWidgets);
        ProviderList searchProviders = new ProviderList(searchItems, searchCollections);
        this.searchProvider = LazyProvider.of(new ProviderSetFactory(searchProviders, 13));
        LazyProvider callbackDisplay = LazyProvider.of(new ProviderFactoryD(displayInfo, (ProviderAccess) coreSource, 5));
        ProviderFactoryL callbackOptions = new ProviderFactoryL(options, 26);
        ProviderFactoryB callbackWidgets = new ProviderFactoryB(widgets, 14);
        LazyProvider callbackSettings = launcherComponent.settingsProvider;
        // logProvider pairs the app binding with launcher settings; callback and summary groups
        // each derive from it, and buildPresenter binds its value to the secondary executor.
        this.logProvider = LazyProvider.of(new ProviderFactoryO(appBinding, callbackSettings, 12));
        ProviderFactoryB callbackLog = new ProviderFactoryB(this.logProvider, 15);
        List callbackItems = new ArrayList<>(3);
        List callbackCollections = new ArrayList<>(2);
        callbackCollections.add(launcherComponent.callbackSet);
        callbackItems.add(callbackDisplay);
        callbackItems.add(callbackOptions);
        callbackCollections.add(callbackWidgets);
        callbackItems.add(callbackLog);
        ProviderList callbackProviders = new ProviderList(callbackItems, callbackCollections);
        // callbackSet goes straight into hotseatProvider as its first input, with the hotseat list
        // and store.
        ProviderSetFactory callbackSet = new ProviderSetFactory(callbackProviders, 1);
        LazyProvider hotseatEvents = LazyProvider.of(new ProviderFactoryB(eventState, 1));
        List hotseatItems = new ArrayList<>(1);
        // The hotseat list has one item and no collections.
        List hotseatCollections = Collections.EMPTY_LIST;
        hotseatItems.add(hotseatEvents);
        ProviderList hotseatProviders = new ProviderList(hotseatItems, hotseatCollections);
        LazyProvider hotseatStore = appComponent.storeProvider;
        // buildPresenter reads this provider's value as HotseatInfo.
        this.hotseatProvider = LazyProvider.of(new ProviderFactoryC(callbackSet, hotseatProviders, hotseatStore, 5));
        LazyProvider queryState = LazyProvider.of(new ProviderFactoryE(combinedState, hostValue, 3));
        ProviderFactoryB queryWidgets = new ProviderFactoryB(widgets, 22);
        List queryItems = Collections.EMPTY_LIST;
        List queryCollections = new ArrayList<>(3);
        queryCollections.add(launcherComponent.querySet);
        queryCollections.add(queryState);
        queryCollections.add(queryWidgets);
        ProviderList queryProviders = new ProviderList(queryItems, queryCollections);
        // queryResults and contextHost both start from the launcher context and host data;
        // stateProvider takes both, plus contextHostState built on contextHost.
        LazyProvider queryResults = LazyProvider.of(new ProviderFactoryC(launcherContext, queryProviders, dataProvider, 7));
        LazyProvider contextHost = LazyProvider.of(new ProviderFactoryC(launcherContext, hostBinding, dataProvider, 4));
        LazyProvider contextHostState = LazyProvider.of(new ProviderFactoryD((ProviderAccess) launcherContext, contextHost, 2));
        ProviderFactoryN backupBinding = new ProviderFactoryN(moduleComponent, coreSource, 13);
        List backupItems = new ArrayList<>(1);
        List backupCollections = new ArrayList<>(1);
        backupCollections.add(launcherComponent.backupSet);
        backupItems.add(backupBinding);
        ProviderList backupProviders = new ProviderList(backupItems, backupCollections);
        // backupProvider joins the module binder's binding of the core provider with the launcher
        // backup set, and only stateProvider takes it.
        LazyProvider backupProvider = LazyProvider.of(new ProviderSetFactory(backupProviders, 12));
        LazyProvider badges = launcherComponent.badgeProvider;
        LazyProvider notifications = launcherComponent.notificationProvider;
        LazyProvider stateCore = appComponent.coreProvider;
        LazyProvider stateCaches = appComponent.cacheProvider;
        LazyProvider stateEvents = appComponent.eventProvider;
        LazyProvider stateGraphics = appComponent.graphicsProvider;
        LazyProvider stateScheduler = appComponent.schedulerProvider;
        // stateProvider takes eighteen inputs from many groups above, so it is built near the end
        // once all of them exist.
        this.stateProvider = LazyProvider.of(new StateFactory(animations, theme, badges, shortcuts, notifications, stateCore, queryResults, combinedState, contextHostState, contextHost, stateCaches, backupProvider, stateEvents, stateGraphics, stateScheduler, folders,
                resourceState, timeSource));
        // gridState derives from the grid set and summaryGrid derives again from gridState, so the
        // summary reaches the grid set in two steps.
        LazyProvider gridState = LazyProvider.of(new ProviderFactoryB(gridConfig, 26));
        ProviderFactoryB summaryGrid = new ProviderFactoryB(gridState, 24);
        ProviderFactoryB summaryLog = new ProviderFactoryB(this.logProvider, 16);
        List summaryItems = new ArrayList<>(1);
        List summaryCollections = new ArrayList<>(1);
        summaryCollections.add(summaryGrid);
        summaryItems.add(summaryLog);
        ProviderList summaryProviders = new ProviderList(summaryItems, summaryCollections);
        LazyProvider summarySet = LazyProvider.of(new ProviderSetFactory(summaryProviders, 18));
        // summaryProvider pairs shortcuts with a summary set of one log item and one grid
        // collection.
        this.summaryProvider = LazyProvider.of(new ProviderFactoryE(shortcuts, summarySet, 5));
    }

    /**
     * Assembles the presenter in two stages: a PresenterCore from host config and settings, grid,
     * drawer, options, params, display info, listeners, wallpaper and route, then the presenter
     * from that core plus context, module state, preference level, a scheduled task, module
     * config, a listener registry, hotseat and clock.
     */
    public final LauncherPresenter buildPresenter() {
        HostContext host = this.activityContext;
        HostConfig config = (HostConfig) host.config;
        // Missing config or settings throws NullPointerException here, before any provider is
        // queried.
        Objects.requireNonNull(config);
        HostSettings settings = (HostSettings) host.settings;
        Objects.requireNonNull(settings);
        GridConfig gridConfig = (GridConfig) this.gridConfigProvider.get();
        DrawerState drawerState = (DrawerState) this.drawerProvider.get();
        LauncherComponent launcher = this.launcherComponent;
        LauncherOptions options = launcher.defaults.options;
        // Host name and state come from the host, while session and tag come from launcher
        // providers; all five go into PresenterParams.
        String name = (String) host.name;
        LauncherSession session = (LauncherSession) launcher.sessionProvider.get();
        HostState state = host.getState();
        String tag = (String) launcher.tagProvider.get();
        PresenterParams params = new PresenterParams(settings, name, session, state, tag);
        DisplayInfo displayInfo = (DisplayInfo) this.displayInfoProvider.get();
        // The listener set starts with the launcher defaults, then adds the launcher listener
        // bound to the primary executor.
        BindingSetBuilder listenerBuilder = BindingSet.builder(2);
        listenerBuilder.addAll(launcher.defaults.entries);
        LauncherListener listener = (LauncherListener) launcher.listenerProvider.get();
        TaskExecutor primaryExecutor = ExecutorHolder.PRIMARY;
        // A null primary executor throws NullPointerException here instead of being bound.
        Objects.requireNonNull(primaryExecutor);
        listenerBuilder.add(new ExecutorBinding(listener, primaryExecutor));
        BindingSet listeners = listenerBuilder.build();
        ListenerGroup listenerGroup = new ListenerGroup(listeners);
        WallpaperInfo wallpaper = (WallpaperInfo) this.wallpaperProvider.get();
        RouteInfo route = (RouteInfo) this.routeProvider.get();
        PresenterCore core = new PresenterCore(config, settings, gridConfig, drawerState, options, params, displayInfo, listenerGroup, wallpaper, route);
        Context context = (Context) launcher.contextProvider.get();
        ModuleBinder module = this.moduleComponent;
        ModuleState moduleState = (ModuleState) module.state;
        // level is the preference holder's value, read once at build time and passed to the
        // presenter.
        int level = this.preferenceHolder.level;
        AppComponent app = this.appComponent;
        SchedulerService scheduler = (SchedulerService) app.schedulerProvider.get();
        Objects.requireNonNull(config);
        // The scheduled task pairs the scheduler service with the host config, with the number 18
        // as given.
        ScheduledTask task = new ScheduledTask(scheduler, 18, config);
        ModuleConfig moduleConfig = (ModuleConfig) module.config;
        // The registry gathers the module binder's set of widget entries, then the dock and log
        // values, each bound to the secondary executor.
        BindingSetBuilder registryBuilder = BindingSet.builder(3);
        Set widgetEntries = module.toSet((WidgetInfo) this.widgetProvider.get());
        // A null widget set throws NullPointerException before anything is added to the registry.
        Objects.requireNonNull(widgetEntries);
        registryBuilder.addAll(widgetEntries);
        DockInfo dock = (DockInfo) this.dockProvider.get();
        TaskExecutor secondaryExecutor = ExecutorHolder.SECONDARY;
        registryBuilder.add(new ExecutorBinding(dock, secondaryExecutor));
        LogInfo log = (LogInfo) this.logProvider.get();
        registryBuilder.add(new ExecutorBinding(log, secondaryExecutor));
        BindingSet registryEntries = registryBuilder.build();
        ListenerRegistry listenerRegistry = new ListenerRegistry(registryEntries);
        HotseatInfo hotseat = (HotseatInfo) this.hotseatProvider.get();
        AppClock clock = ((AppServices) app.servicesProvider.get()).clock;
        return new LauncherPresenter(core, context, moduleState, level, task, moduleConfig, listenerRegistry, hotseat, clock);
    }

    /**
     * Returns the section provider's value cast to ViewModelHolder; a value of another type throws
     * ClassCastException.
     */
    public final ViewModelHolder resolveViewModel() {
        return (ViewModelHolder) this.sectionProvider.get();
    }
}
