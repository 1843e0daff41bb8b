/*
 * Version checks for SDK 31 features; an SDK 30 build counts as new enough when it is a preview
 * whose codename compares at least as high as the argument.
 */
package unnamed;

import android.os.Build;
import android.os.ext.SdkExtensions;

import java.util.Locale;

public abstract class SdkCompat {

    public static final int NO_FLAGS;

    /**
     * Release builds report the codename REL and always fail. Otherwise both strings are
     * uppercased in Locale.ROOT, so the result does not depend on the device locale, and compared
     * lexicographically.
     */
    public static final boolean isCodenameAtLeast(String str) {
        String upperCase;
        String upperCase2;
        String codename = Build.VERSION.CODENAME;
        codename.getClass();
        if (!"REL".equals(codename) && (upperCase = codename.toUpperCase(Locale.ROOT)) != null && (upperCase2 = str.toUpperCase(Locale.ROOT)) != null && upperCase.compareTo(upperCase2) >= 0) {
            return true;
        }
        return false;
    }

    public static final boolean isAtLeastSdk31() {
        int i = Build.VERSION.SDK_INT;
        if (i < 31) {
            // Preview builds on SDK 30 are checked by codename
            if (i >= 30) {
                Build.VERSION.CODENAME.getClass();
                if (isCodenameAtLeast("")) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    static {
        NO_FLAGS = 0;
        // SdkExtensions exists only from SDK 30, which is why every lookup is guarded.
        int i = Build.VERSION.SDK_INT;
        if (i >= 30) {
            SdkExtensions.getExtensionVersion(30);
        }
        if (i >= 30) {
            SdkExtensions.getExtensionVersion(31);
        }
        if (i >= 30) {
            SdkExtensions.getExtensionVersion(33);
        }
        if (i >= 30) {
            SdkExtensions.getExtensionVersion(1_000_000);
        }
    }
}
