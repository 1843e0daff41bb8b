package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The icon studio's own settings: the apps given an edited icon (picked in the all-icons sheet),
 * by component, kept in the "icon_studio" preferences.
 */
public final class SettingsModel {
    private static final String PREFS = "icon_studio";
    private static final String KEY_EDITED = "edited_icons";

    private final Context context;
    private final HashMap<String, String> iconMap;

    private SettingsModel(Context context, HashMap<String, String> iconMap) {
        this.context = context;
        this.iconMap = iconMap;
    }

    public static SettingsModel load(Context context) {
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences prefs = context.getSharedPreferences(PREFS, 0);
        HashMap<String, String> map = new HashMap<>();
        // The set from getStringSet must not be changed, so its entries are copied into the map.
        for (String component : prefs.getStringSet(KEY_EDITED, new HashSet<String>())) {
            // Key and value are both the component.
            map.put(component, component);
        }
        // The application context keeps the model from holding an activity.
        return new SettingsModel(context.getApplicationContext(), map);
    }

    /** component ("pkg/cls" as ComponentName.toString gives it) -> the app's edited icon entry. */
    public final HashMap<String, String> getIconMap() {
        // Returns the live map, not a copy; direct edits are saved only by the next setEdited.
        return this.iconMap;
    }

    /** Marks an app as having an edited icon, or clears the mark, and saves the set. */
    public final void setEdited(String component, boolean edited) {
        if (edited) {
            iconMap.put(component, component);
        } else {
            iconMap.remove(component);
        }
        // A new set each time; the whole saved set is replaced.
        Set<String> set = new HashSet<>(iconMap.keySet());
        // apply writes in the background and does not report failure.
        context.getSharedPreferences(PREFS, 0).edit().putStringSet(KEY_EDITED, set).apply();
    }
}
