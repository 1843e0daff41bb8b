package unnamed;

/**
 * The tab sources and controllers of the icon studio, gathered in one state object.
 */
public final class TabState {
    public final TabProvider logoTab;
    public final TabProvider backgroundTab;
    public final TabProvider globalTab;
    public final TabProvider extraTab;
    public final TabController themeController;
    public final TabController wallpaperController;
    public final EventRequest eventRequest;

    public TabState(TabProvider logoTab, TabProvider backgroundTab, TabProvider globalTab, TabProvider extraTab,
            TabController themeController, TabController wallpaperController, EventRequest eventRequest) {
        this.logoTab = logoTab;
        this.backgroundTab = backgroundTab;
        this.globalTab = globalTab;
        this.extraTab = extraTab;
        this.themeController = themeController;
        this.wallpaperController = wallpaperController;
        this.eventRequest = eventRequest;
    }
}
