package unnamed;

import android.content.Context;
import android.content.SharedPreferences;


import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Writes to named shared-preference files through one cached editor per file. Each put is applied
 * at once, so a reader of the same file sees the value right away; {@link #commit()} writes every
 * cached editor to disk on a background thread.
 */
public final class PreferenceHelper {
    /** The file that keeps the hidden-apps settings. */
    public static final String HIDE_APPS_PREFS = "hide_apps_pref_name";

    private static PreferenceHelper instance;

    public final Context context;
    /** One editor per preference file name. */
    public final HashMap<String, SharedPreferences.Editor> editors = new HashMap<>();

    private PreferenceHelper(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that two threads asking at once share one instance and one set of cached
     * editors.
     */
    public static synchronized PreferenceHelper getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            // Bound to the running application: a new one (the process kept, the app started again) gets its own.
            instance = new PreferenceHelper(context.getApplicationContext());
        }
        return instance;
    }

    /** Name of the app's default preference file (the one PreferenceManager opens), which the settings screens read. */
    public static String getPrefsName(Context context) {
        // Example: for the package a.b this gives "a.b_preferences".
        return context.getPackageName() + "_preferences";
    }

    /**
     * Only stages the value on the editor; it is written by a later apply or commit of that
     * editor.
     */
    public static void put(SharedPreferences.Editor editor, String key, boolean value) {
        editor.putBoolean(key, value);
    }

    public static void put(SharedPreferences.Editor editor, String key, long value) {
        editor.putLong(key, value);
    }

    public static void put(SharedPreferences.Editor editor, String key, float value) {
        editor.putFloat(key, value);
    }

    public static void put(SharedPreferences.Editor editor, String key, Set<String> value) {
        editor.putStringSet(key, value);
    }

    public SharedPreferences getPreferences(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The cached editor of a preference file; it is created on first use. */
    public synchronized SharedPreferences.Editor getEditor(String name) {
        SharedPreferences.Editor editor = editors.get(name);
        if (editor == null) {
            // Every caller of a file shares this editor, so values staged without apply are
            // written by the next apply or commit on that file name.
            editor = getPreferences(name).edit();
            editors.put(name, editor);
        }
        return editor;
    }

    /**
     * The value comes first here, unlike in putString and putBoolean.
     */
    public void putInt(int value, String name, String key) {
        getEditor(name).putInt(key, value).apply();
    }

    public void putString(String name, String key, String value) {
        getEditor(name).putString(key, value).apply();
    }

    public void putBoolean(String name, String key, boolean value) {
        getEditor(name).putBoolean(key, value).apply();
    }

    public String getString(String name, String key, String defaultValue) {
        return getPreferences(name).getString(key, defaultValue);
    }

    public boolean getBoolean(String name, String key, boolean defaultValue) {
        return getPreferences(name).getBoolean(key, defaultValue);
    }

    public void remove(String name, String key) {
        getEditor(name).remove(key).apply();
    }

    /**
     * Moves a hidden-apps value that older versions kept in another file into the hidden-apps
     * file, unless that file has its own value already.
     */
    public void migrateKey(String fromName, String key) {
        SharedPreferences from = getPreferences(fromName);
        // Nothing to move when the old file lacks the key; the hidden-apps file is left as it is.
        if (!from.contains(key)) {
            return;
        }
        SharedPreferences to = getPreferences(HIDE_APPS_PREFS);
        // A value already in the hidden-apps file wins, but the old one is still removed below.
        if (!to.contains(key)) {
            // getAll keeps the stored type, so the value is written back with the matching put.
            Object value = from.getAll().get(key);
            SharedPreferences.Editor editor = getEditor(HIDE_APPS_PREFS);
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Set) {
                editor.putStringSet(key, (Set<String>) value);
            }
            editor.apply();
        }
        // Removed in either case, so a later call finds no key and returns at once.
        getEditor(fromName).remove(key).apply();
    }

    /** Applies the pending changes of one file. */
    public void apply(String name) {
        getEditor(name).apply();
    }

    /** Commits the pending changes of one file now. */
    public boolean commit(String name) {
        // True when the values reached storage; blocks the calling thread until then.
        return getEditor(name).commit();
    }

    /** Writes every cached editor to disk on a background thread. */
    public void commit() {
        BackgroundExecutor.execute(new TaskRunnable2(20, this));
    }
}
