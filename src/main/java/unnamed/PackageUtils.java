package unnamed;

import android.os.Build;

/**
 * Device facts for the notification access guide.
 */
public final class PackageUtils {
    /**
     * From Android 11 a toast with a custom view is no longer shown, so the toast guide of MIUI
     * cannot be used and the window guide is shown instead.
     */
    public static boolean isUnsupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;

    private PackageUtils() {
    }
}
