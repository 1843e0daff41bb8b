/*
 * Wraps the system LauncherApps service in one shared instance for the whole process and adds a
 * few rules of its own. Activity queries go straight to LauncherApps, with a null list turned into
 * an empty one. getApplicationInfo picks its lookup path by platform level and by whether the user
 * is this process's own. Change listeners are wrapped in LauncherApps.Callback objects, and the
 * callbacks map keeps each wrapper so that removal can unregister the same object that was
 * registered.
 */
package launcher.novel.launcher.app.compat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import unnamed.ItemWrapper;

/**
 * The launcher's view of LauncherApps: the launchable activities (ACTION_MAIN,
 * CATEGORY_LAUNCHER) of each user, and callbacks when packages come, go or change.
 */
public class LauncherAppsCompat {
    private static final Object LOCK = new Object();
    /**
     * Created lazily by getInstance while LOCK is held, so that concurrent first calls share one
     * instance.
     */
    private static LauncherAppsCompat instance;

    public final Context context;
    public final LauncherApps launcherApps;
    /**
     * Each key is a launcher callback and its value is the wrapper registered for it; every read
     * and write synchronizes on this map.
     */
    public final HashMap<OnAppsChangedCallback, LauncherApps.Callback> callbacks = new HashMap<>();

    /** Told when the apps of a user change; the model registers one. */
    public interface OnAppsChangedCallback {
        void onPackageRemoved(String packageName, UserHandle user);

        void onPackageAdded(String packageName, UserHandle user);

        void onPackageChanged(String packageName, UserHandle user);

        void onPackagesAvailable(String[] packageNames, UserHandle user, boolean replacing);

        void onPackagesUnavailable(String[] packageNames, UserHandle user, boolean replacing);
    }

    public LauncherAppsCompat(Context context) {
        this.context = context;
        this.launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
    }

    public static LauncherAppsCompat getInstance(Context context) {
        synchronized (LOCK) {
            if (instance == null) {
                // Only the application context is kept, so the shared instance holds no activity;
                // the context given on the first call is the one used for all later calls.
                instance = new LauncherAppsCompat(context.getApplicationContext());
            }
            return instance;
        }
    }

    /** The launcher activities of packageName (all packages when null) for user. */
    public List<LauncherActivityInfo> getActivityList(String packageName, UserHandle user) {
        List<LauncherActivityInfo> list = this.launcherApps.getActivityList(packageName, user);
        // Callers can always iterate the result, and findActivity depends on this to return null
        // for a package with no activities.
        return list == null ? new ArrayList<LauncherActivityInfo>() : list;
    }

    public LauncherActivityInfo resolveActivity(Intent intent, UserHandle user) {
        return this.launcherApps.resolveActivity(intent, user);
    }

    /** The launcher activity component of user, or null when it is not installed and enabled. */
    public LauncherActivityInfo findActivity(ComponentName component, UserHandle user) {
        // Only the activities of the component's own package are scanned, and the full component
        // name must match, so an enabled package with a different activity still gives null.
        for (LauncherActivityInfo info : getActivityList(component.getPackageName(), user)) {
            if (component.equals(info.getComponentName())) {
                return info;
            }
        }
        return null;
    }

    public boolean isPackageEnabledForProfile(String packageName, Object user) {
        // The user is typed as Object and cast here, so anything other than a UserHandle (or null)
        // throws ClassCastException.
        return this.launcherApps.isPackageEnabled(packageName, (UserHandle) user);
    }

    public boolean isActivityEnabledForProfile(ComponentName component, UserHandle user) {
        return this.launcherApps.isActivityEnabled(component, user);
    }

    public ApplicationInfo getApplicationInfo(String packageName, int flags, UserHandle user) {
        try {
            ApplicationInfo info;
            // From Android O, LauncherApps can read the application info of any profile directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                info = this.launcherApps.getApplicationInfo(packageName, flags, user);
            } else if (user != null && !Process.myUserHandle().equals(user)) {
                // Before O, for another user's package, the info comes from its first launcher
                // activity, so a package with no launcher activity gives null and flags only apply
                // in the filter below.
                List<LauncherActivityInfo> activities = getActivityList(packageName, user);
                info = activities.isEmpty() ? null : activities.get(0).getApplicationInfo();
            } else {
                // The package manager path, used for this process's user or a null user, throws
                // NameNotFoundException for a missing package, which is caught below and returned
                // as null.
                info = this.context.getPackageManager().getApplicationInfo(packageName, flags);
            }
            // Disabled apps are dropped unless the caller asked for them: an info with enabled
            // false gives null when flags is 0, but is returned when flags includes
            // MATCH_DISABLED_COMPONENTS.
            return info != null && (info.enabled || (flags & PackageManager.MATCH_DISABLED_COMPONENTS) != 0) ? info : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The activities that make a custom shortcut (ACTION_CREATE_SHORTCUT) of the package and user
     * in packageUser, or of every package of this user when packageUser is null.
     */
    public List<ShortcutConfigActivityInfo> getCustomShortcutActivityList(ItemWrapper packageUser) {
        ArrayList<ShortcutConfigActivityInfo> result = new ArrayList<>();
        // Shortcut config activities can only be queried from API 26, so older platforms always
        // get an empty list.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return result;
        }
        String packageName = packageUser == null ? null : packageUser.packageName;
        UserHandle user = packageUser == null ? Process.myUserHandle() : packageUser.user;
        List<LauncherActivityInfo> activities = this.launcherApps.getShortcutConfigActivityList(packageName, user);
        if (activities == null) {
            return result;
        }
        for (LauncherActivityInfo info : activities) {
            result.add(new ShortcutConfigActivityInfo(info));
        }
        return result;
    }

    public void addOnAppsChangedCallback(final OnAppsChangedCallback callback) {
        // LauncherApps takes its own abstract Callback type, so each event is forwarded unchanged
        // to the launcher's callback.
        LauncherApps.Callback wrapped = new LauncherApps.Callback() {
            @Override
            public void onPackageRemoved(String packageName, UserHandle user) {
                callback.onPackageRemoved(packageName, user);
            }

            @Override
            public void onPackageAdded(String packageName, UserHandle user) {
                callback.onPackageAdded(packageName, user);
            }

            @Override
            public void onPackageChanged(String packageName, UserHandle user) {
                callback.onPackageChanged(packageName, user);
            }

            @Override
            public void onPackagesAvailable(String[] packageNames, UserHandle user, boolean replacing) {
                callback.onPackagesAvailable(packageNames, user, replacing);
            }

            @Override
            public void onPackagesUnavailable(String[] packageNames, UserHandle user, boolean replacing) {
                callback.onPackagesUnavailable(packageNames, user, replacing);
            }
        };
        // The wrapper is stored before it is registered, and registration itself happens outside
        // the map lock.
        synchronized (this.callbacks) {
            this.callbacks.put(callback, wrapped);
        }
        this.launcherApps.registerCallback(wrapped);
    }

    public void removeOnAppsChangedCallback(OnAppsChangedCallback callback) {
        LauncherApps.Callback wrapped;
        synchronized (this.callbacks) {
            // remove returns null for a callback that was never added or was already removed, so a
            // repeated removal unregisters nothing.
            wrapped = this.callbacks.remove(callback);
        }
        if (wrapped != null) {
            this.launcherApps.unregisterCallback(wrapped);
        }
    }
}
