package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import java.lang.reflect.Method;

/**
 * The screen size and memory the store lays out its previews with, the preferences the live
 * wallpapers read, the prime feature flag, and a few small helpers.
 */
public final class PrefsHelper {
    /** Set when the prime feature has been bought (see {@link CountryUtils#unlockPrimeFeature}). */
    public static final String KEY_PRIME_FEATURE = "pref_prime_feature_unlocked";

    /** The screen size in pixels and its density; 0 until {@link #init} has run. */
    public static int screenWidth;
    public static int screenHeight;
    public static float density;
    /** The device's total memory in bytes. */
    public static long totalMemory;

    /** The hidden Theme.rebase method of Android 6 to 9, looked up once under this lock. */
    public static final Object rebaseLock = new Object();
    public static Method rebaseMethod;
    public static boolean rebaseMethodFetched;

    private PrefsHelper() {
    }

    /** Reads the screen size, density and total memory. */
    public static void init(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics counts the system bars, so the sizes cover the whole display.
        wm.getDefaultDisplay().getRealMetrics(metrics);
        // The shorter side is the width and the longer the height, whatever the orientation: 2400
        // x 1080 in landscape gives 1080 and 2400.
        screenWidth = Math.min(metrics.widthPixels, metrics.heightPixels);
        screenHeight = Math.max(metrics.widthPixels, metrics.heightPixels);
        density = metrics.density;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without the service, totalMemory keeps its earlier value, 0 at first.
        if (am != null) {
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            totalMemory = info.totalMem;
        }
    }

    /** The preferences the live wallpapers and their settings share. */
    public static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void putInt(SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /** The name of the live wallpaper chosen to run. */
    public static String getWallpaperName(Context context) {
        // Empty when no wallpaper has been chosen.
        return getPrefs(context).getString("pref_live_wallpaper_name", "");
    }

    /** Whether the named live wallpaper is the one chosen to run. */
    public static boolean isSelected(Context context, String name) {
        // A null name is never selected; names are compared exactly, case included.
        return name != null && name.equals(getWallpaperName(context));
    }

    /**
     * Stores the list of the user's own wallpapers (JSON); when notify is true the other screens
     * and the wallpaper service are told with "action_mine_data_change".
     */
    public static void saveMineData(Context context, String data, boolean notify) {
        saveWallpaperData(context, "pref_mine_wallpaper_data", "action_mine_data_change", data, notify);
    }

    /** Stores the list of favourite wallpapers (JSON), telling the others as {@link #saveMineData} does. */
    public static void saveFavoriteData(Context context, String data, boolean notify) {
        saveWallpaperData(context, "pref_favorite_wallpaper_data", "action_favorite_data_change", data, notify);
    }

    private static void saveWallpaperData(Context context, String key, String action, String data, boolean notify) {
        getPrefs(context).edit().putString(key, data).apply();
        if (notify) {
            Intent intent = new Intent(action);
            // setPackage keeps the broadcast inside this app.
            intent.setPackage(context.getPackageName());
            // The data also travels in the intent, so a receiver need not read the preferences to
            // get it.
            intent.putExtra("extra_wallpaper_data", data);
            context.sendBroadcast(intent);
        }
    }

    /** Whether the prime feature has been bought. */
    public static boolean isPrimeUser(Context context) {
        return getPrefs(context).getBoolean(KEY_PRIME_FEATURE, false);
    }

    /**
     * Shows the launcher's chosen font (the look and feel setting) in every text of a screen's
     * views; with the default font the views keep their own.
     */
    public static void setupDecorView(Activity activity, ViewGroup decorView) {
        Typeface typeface = FontLoader.getTypeface(activity);
        if (typeface != null) {
            applyTypeface(decorView, typeface, FontLoader.getTypefaceStyle(activity));
        }
    }

    /**
     * Walks the whole tree: text views take the font, groups pass it to every child, other views
     * are left alone.
     */
    private static void applyTypeface(View view, Typeface typeface, int style) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface, style);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTypeface(group.getChildAt(i), typeface, style);
            }
        }
    }

    /**
     * The pictures the user chose for a picture effect (Newton's cradle, picture particles), saved
     * by its settings screen as paths joined with ";"; null when none are chosen.
     */
    public static String[] getPicPaths(Context context, String effectName) {
        String saved = getPrefs(context).getString("pref_pic_paths_" + effectName, "");
        // Returning null here keeps callers from getting an array with one empty path, which
        // "".split would give.
        if (saved.isEmpty()) {
            return null;
        }
        // Example: "a.jpg;b.jpg" gives two paths; a trailing ";" adds no empty entry.
        return saved.split(";");
    }

    /** The speed the user chose for a picture effect: 0 slow, 1 normal, 2 fast. */
    public static int getSpeedLevel(Context context, String effectName) {
        // Normal speed (1) when nothing has been saved.
        return getPrefs(context).getInt("pref_speed_level_" + effectName, 1);
    }

    /** Where in its breath the breath light was left, 0 to 1. */
    public static float getBreathLightProgress(Context context) {
        return getPrefs(context).getFloat("pref_breath_light_progress", 0f);
    }

    /** Whether the user liked the live wallpaper of this name on this device. */
    public static boolean isLiked(Context context, String name) {
        return getPrefs(context).getBoolean("pref_liked_wallpaper_" + name, false);
    }

    /**
     * Records whether one of this app's live wallpapers is the one the system shows, for the
     * screens that mark the running wallpaper.
     */
    public static void updateWallpaperState(Context context) {
        boolean running = false;
        // Any failure of the wallpaper manager leaves running false, and false is still stored.
        try {
            android.app.WallpaperInfo info = android.app.WallpaperManager.getInstance(context).getWallpaperInfo();
            // A still picture (no info) or another app's live wallpaper counts as not running.
            running = info != null && context.getPackageName().equals(info.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        getPrefs(context).edit().putBoolean("pref_live_wallpaper_running", running).apply();
    }

    /** A builder requirement: the value must have been set, or the named type is reported. */
    public static <T> T requireSet(Class<T> type, T value) {
        // Example: requireSet(String.class, null) throws "java.lang.String must be set".
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
        return value;
    }
}
