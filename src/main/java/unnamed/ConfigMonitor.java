package unnamed;

import android.content.Context;

/**
 * The version of the launcher's stored configuration: it goes up each time the configuration
 * changes, so a model loaded with an older version knows it must reload.
 */
public final class ConfigMonitor {
    public static final String PREFS = "launcher_config";
    public static final String KEY_VERSION = "config_version";

    private static ConfigMonitor instance;

    public final Context context;

    public ConfigMonitor(Context context) {
        this.context = context;
    }

    public static synchronized ConfigMonitor get(Context context) {
        if (instance == null) {
            // The application context is kept, so the singleton holds no activity alive.
            instance = new ConfigMonitor(context.getApplicationContext());
        }
        return instance;
    }

    public int getVersion() {
        // An absent key reads as 0, the version before any recorded change.
        return this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_VERSION, 0);
    }
}
