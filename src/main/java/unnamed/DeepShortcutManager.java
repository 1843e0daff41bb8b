package unnamed;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Build;
import android.os.UserHandle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the shortcuts apps publish, through LauncherApps; the launcher must be the default home
 * app to see them.
 */
@TargetApi(Build.VERSION_CODES.N_MR1)
public class DeepShortcutManager {
    private static DeepShortcutManager instance;

    public final LauncherApps launcherApps;

    private DeepShortcutManager(Context context) {
        this.launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
    }

    /**
     * Synchronized so concurrent first calls build one instance; the application context keeps the
     * singleton from holding an activity.
     */
    public static synchronized DeepShortcutManager getInstance(Context context) {
        if (instance == null) {
            instance = new DeepShortcutManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The shortcuts of packageName matching the query flags (LauncherApps.ShortcutQuery), of the
     * activity and with the ids given (null for any); empty when they cannot be read.
     */
    public List queryShortcuts(int flags, String packageName, ComponentName activity, List<String> shortcutIds,
            UserHandle user) {
        ArrayList<DeepShortcutInfo> result = new ArrayList<>();
        // Shortcuts do not exist before Android 7.1; older devices get an empty list.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return result;
        }
        LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery();
        query.setQueryFlags(flags);
        // Without a package the activity and ids are not set, so only the flags narrow the query.
        if (packageName != null) {
            query.setPackage(packageName);
            query.setActivity(activity);
            query.setShortcutIds(shortcutIds);
        }
        try {
            List<ShortcutInfo> shortcuts = launcherApps.getShortcuts(query, user);
            if (shortcuts != null) {
                for (ShortcutInfo shortcut : shortcuts) {
                    result.add(new DeepShortcutInfo(shortcut));
                }
            }
        } catch (SecurityException | IllegalStateException e) {
            Log.w("DeepShortcutManager", "Failed to query for shortcuts", e);
        }
        return result;
    }
}
