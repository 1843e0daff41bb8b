package unnamed;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;
import android.util.Pair;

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

    /**
     * The first system app that receives the broadcast action, with its resources; null when there
     * is none.
     */
    public static Pair<String, Resources> findPackageForAction(PackageManager pm, String action) {
        Intent intent = new Intent(action);
        for (ResolveInfo info : pm.queryBroadcastReceivers(intent, 0)) {
            // Results without an activityInfo are skipped, and only apps with FLAG_SYSTEM count.
            if (info.activityInfo != null
                    && (info.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                String packageName = info.activityInfo.packageName;
                try {
                    // Returns the first system receiver whose resources load. A missing package is
                    // logged and the search goes on.
                    return Pair.create(packageName, pm.getResourcesForApplication(packageName));
                } catch (PackageManager.NameNotFoundException e) {
                    Log.w("PackageUtils", "Failed to find resources for " + packageName);
                }
            }
        }
        return null;
    }
}
