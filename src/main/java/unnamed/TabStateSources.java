package unnamed;

/**
 * Holds what a TabState is built from (see SharedStateHelper.createState).
 */
public final class TabStateSources {
    public Object logoTab;
    public Object backgroundTab;
    public Object globalTab;
    public Object extraTab;
    public Object themeController;
    public Object wallpaperController;
    public Object eventRequest;
}
