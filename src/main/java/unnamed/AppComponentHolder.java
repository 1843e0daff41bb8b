package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import launcher.novel.launcher.app.AppFilter;
import launcher.novel.launcher.app.IconProvider;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.LauncherModel;

/**
 * The launcher's state that outlives its activity: the grid, the icon cache, the model, the widget
 * previews, and the steps that refresh them after the settings change. One instance per process.
 */
public final class AppComponentHolder {
    /** The instance once made; null before the first {@link #getInstance}. */
    public static AppComponentHolder instance;

    public final Context context;
    public final GridInfo invariantProfile;
    public final IconProvider iconProvider;
    public final IconCache2 iconCache;
    public final LauncherModel model;
    public final WidgetPreviewStore previewStore;
    public final LauncherDataManager launcherDataManager;
    public final IconBinder iconBinder = new IconBinder();

    private AppComponentHolder(Context context) {
        this.context = context;
        this.invariantProfile = new GridInfo(context);
        this.iconProvider = IconProvider.newInstance(context);
        // Order matters: the icon cache needs the provider, and the model needs the icon cache.
        this.iconCache = new IconCache2(context, iconProvider);
        this.model = new LauncherModel(this, iconCache, new AppFilter(context));
        this.previewStore = new WidgetPreviewStore(context);
        this.launcherDataManager = new LauncherDataManager(context);
    }

    public static synchronized AppComponentHolder getInstance(Context context) {
        if (instance == null) {
            // The application context outlives any activity, so the instance holds no activity;
            // the given context is used only if it is null.
            Context appContext = context.getApplicationContext();
            instance = new AppComponentHolder(appContext != null ? appContext : context);
        }
        return instance;
    }

    /**
     * Puts the common apps on the first desktop pages when the quick setup asked for them: the
     * running launcher adds them on the model's worker thread and clears the request.
     */
    public final class IconBinder {
        public void bind() {
            SharedPreferences prefs = context.getSharedPreferences("launcher_remote_pref", Context.MODE_PRIVATE);
            // Nothing to do unless the quick setup set the request flag.
            if (!prefs.getBoolean("pref_bind_common_shorcut", false)) {
                return;
            }
            LauncherCallbacks callbacks = model.getCallbacks();
            // Only a running Launcher takes the apps; otherwise the request stays set.
            if (callbacks instanceof Launcher) {
                LauncherModel.runOnWorker(new DispatchRunnable(callbacks, 1, prefs));
            }
        }
    }
}
