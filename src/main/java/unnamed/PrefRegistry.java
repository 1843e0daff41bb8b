package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The settings preference rows bind to: each key with the default the launcher reads it with. A
 * row whose key is listed here loads the stored value when it is inflated and saves every change
 * through {@link PreferenceHelper}; {@link #prefs} is the same default preferences file the
 * launcher reads its settings from.
 */
public final class PrefRegistry {
    public static Context context;
    public static SharedPreferences prefs;
    /**
     * Filled by the static block. Entries are looked up by key, so every key maps to one entry.
     */
    public static final HashMap<String, PrefEntry> entries = new HashMap<>();

    static {
        // Keys named by android:key in the settings page layouts, with the defaults the launcher
        // reads them with.
        // Desktop
        add("pref_search_bar_placement", "Widget");
        add("pref_desktop_lock_desktop", false);
        // Drawer
        add("pref_drawer_style", "vertical");
        add("pref_drawer_bg_color_style", "Dark");
        add("drawer_predictive_apps", true);
        add("pref_drawer_scrollbar_style", "native");
        add("pref_drawer_dynamic_accent", true);
        // Gestures (action ids, see GestureActionRunner)
        add("pref_gesture_swipe_down", "1");
        add("pref_gesture_swipe_up", "2");
        add("pref_gesture_pinch_in", "4");
        add("pref_gesture_pinch_out", "0");
        add("pref_gesture_two_fingers_up", "0");
        add("pref_gesture_two_fingers_down", "0");
        add("pref_gesture_two_fingers_rotate_cw", "0");
        add("pref_gesture_two_fingers_rotate_ccw", "0");
        add("pref_gesture_desktop_double_tap", "15");
        // Appearance and advanced
        add("pref_launcher_theme", "Wallpaper");
        add("pref_desktop_transparent_layer", false);
        add("pref_force_light_status_bar", false);
        // Night mode
        add("pref_night_mode_state", "Off");
        add("pref_night_mode_enhancement", false);
        add("pref_night_mode_custom_time_state", false);
        add("pref_night_mode_custom_time_on", "18:00");
        add("pref_night_mode_custom_time_off", "6:00");
        // Notification badges
        add("pref_notification_enable", false);
    }

    public static void add(String key, Serializable defaultValue) {
        // A repeated key replaces the earlier entry, default included.
        entries.put(key, new PrefEntry(key, defaultValue));
    }

    /** Binds the registry to the application's default preferences; later calls of the same application do nothing. */
    public static void init(Context ctx) {
        // The application context is kept rather than the caller's, so this static field does not
        // hold on to an activity; ctx itself is used only when it has no application context.
        Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        // Compared by reference: only a different context rebinds prefs.
        if (context != app) {
            context = app;
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }
    }
}
