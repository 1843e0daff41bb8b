package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Small app-wide helpers: the prime checks, a null check, the launch intent of an activity, and
 * the launcher preferences with the chosen live wallpaper.
 */
public final class PrefsUtil {
    private PrefsUtil() {
    }

    /** Whether the prime features are unlocked (bought). */
    public static boolean isConfigured(Context context) {
        return PrefsHelper.isPrimeUser(context);
    }

    /** Whether the user is prime; context is the Context to read the purchase from. */
    public static boolean isPrimeUser(Object context) {
        // Throws ClassCastException when given anything but a Context.
        return PrefsHelper.isPrimeUser((Context) context);
    }

    public static void checkNotNull(Object object) {
        if (object == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /** An intent that starts an app's activity as a new task, as the home screen does. */
    public static Intent makeLaunchIntent(String packageName, String className) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(packageName, className));
        // NEW_TASK lets a non-activity context start it; together with RESET_TASK_IF_NEEDED the
        // flags match a launch from the home screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent;
    }

    public static SharedPreferences getPrefs(Context context) {
        return PrefsHelper.getPrefs(context);
    }

    /** The name of the chosen live wallpaper, whose effect items are loaded. */
    public static String getLiveEffectItems(Context context) {
        // Empty when no live wallpaper has been chosen.
        return PrefsHelper.getWallpaperName(context);
    }
}
