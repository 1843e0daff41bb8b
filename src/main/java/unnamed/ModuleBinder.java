package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Process-wide store of the ads runtime's cached values (such as the vendor-scoped ids), kept in
 * the "admob" shared preferences. kind tells which module opened it.
 */
public final class ModuleBinder {
    public static ModuleBinder instance;

    public final int kind;
    public final SharedPreferences prefs;

    public ModuleBinder(Context context, int kind) {
        this.kind = kind;
        // Every instance, whatever its kind, uses the same "admob" file.
        this.prefs = context.getApplicationContext().getSharedPreferences("admob", Context.MODE_PRIVATE);
    }

    /** Stores the boolean under key. */
    public void putBoolean(boolean value, String key) {
        // apply saves on disk in the background; the new value can be read back from prefs at
        // once.
        this.prefs.edit().putBoolean(key, value).apply();
    }

    /** Removes the cached value under key. */
    public void remove(String key) {
        this.prefs.edit().remove(key).apply();
    }
}
