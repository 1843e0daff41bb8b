package com.midelor.a;

import android.content.Context;

/**
 * Writes single values into a named preferences file, for code that keeps its own files (the
 * charging screen's times).
 */
public final class a_2 {
    private static a_2 instance;
    private final Context context;

    private a_2(Context context) {
        // Only the application context is kept, so the singleton never holds an activity alive.
        this.context = context.getApplicationContext();
    }

    public static synchronized a_2 a(Context context) {
        // The first caller's context wins, and contexts passed later are ignored.
        if (instance == null) {
            instance = new a_2(context);
        }
        return instance;
    }

    /** Stores a long under key in the preferences file prefsName. */
    public final void b(String prefsName, String key, long value) {
        // apply() writes to disk in the background. The new value can be read from the same
        // preferences object at once.
        this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }
}
