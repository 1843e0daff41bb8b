package launcher.novel.launcher.app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import unnamed.AppInfo;

/**
 * Tells whether an app is an instant app (run without being installed), for which the popup
 * offers to install it.
 */
public class InstantAppResolver {
    public final Context context;

    public InstantAppResolver(Context context) {
        this.context = context;
    }

    public static InstantAppResolver newInstance(Context context) {
        return new InstantAppResolver(context);
    }

    /**
     * The platform only answers for packages this app may see; any other package counts as
     * installed.
     */
    public boolean isInstantApp(AppInfo info) {
        ComponentName cn = info.getTargetComponent();
        // An app without a target component never counts as instant.
        if (cn == null) {
            return false;
        }
        try {
            return context.getPackageManager().isInstantApp(cn.getPackageName());
        } catch (RuntimeException e) {
            return false;
        }
    }
}
