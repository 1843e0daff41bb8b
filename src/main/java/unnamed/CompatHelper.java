/*
 * Static wrappers that pass straight through to Locale.toLanguageTag and
 * PowerManager.isPowerSaveMode.
 */
package unnamed;

import android.os.PowerManager;

import java.util.Locale;

public abstract class CompatHelper {
    public static String toLanguageTagCompat(Locale locale) {
        return locale.toLanguageTag();
    }
    public static boolean isPowerSaveEnabled(PowerManager pm) {
        return pm.isPowerSaveMode();
    }
}
