package unnamed;

import android.content.Context;

/**
 * Brings the launcher's data up to date after the icon settings changed (as the quick setup
 * does): reload reads the icon theme and shape settings again, refresh drops the icons made so
 * far and has the model load and bind the items again, so every icon is made anew.
 */
public class LauncherDataManager {

    public final Context context;

    public LauncherDataManager(Context context) {
        // Only the application context is kept, so this manager never holds an activity.
        this.context = context.getApplicationContext();
    }

    public void reload() {
        AppComponentHolder.getInstance(context).iconCache.loadThemeSettings();
    }

    public void refresh() {
        AppComponentHolder.getInstance(context).iconCache.reloadIcons();
    }
}
