package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.List;

import launcher.novel.launcher.app.AppFilter;
import launcher.novel.launcher.app.LauncherModel;
import launcher.novel.launcher.app.compat.LauncherAppsCompat;

/**
 * The installed apps of every user, for the drawer: data holds them all; added, removed and
 * modified collect the changes since the launcher was last told (notifyChanged).
 */
public class AppListManager {
    public final ArrayList<AppInfo> data = new ArrayList<>();
    public final ArrayList<AppInfo> added = new ArrayList<>();
    public final ArrayList<AppInfo> removed = new ArrayList<>();
    public final ArrayList<AppInfo> modified = new ArrayList<>();
    public final IconCache2 iconCache;
    public final AppFilter appFilter;
    /** The model this list belongs to, whose launcher is told of changes. */
    public LauncherModel model;

    public AppListManager(IconCache2 iconCache, AppFilter appFilter) {
        this.iconCache = iconCache;
        this.appFilter = appFilter;
    }

    /** Adds an app the filter lets through and that is not in the list yet. */
    public void addApp(AppInfo info, LauncherActivityInfo activityInfo) {
        // A null filter lets every app through.
        if (this.appFilter != null && !this.appFilter.shouldShowApp(info.componentName)) {
            return;
        }
        // The same component for the same user is added only once. The same activity in another
        // profile counts as a separate app.
        if (findApp(info.componentName, info.user) != null) {
            return;
        }
        // Title and icon are filled before the app appears in data or added.
        this.iconCache.getTitleAndIcon(info, activityInfo);
        this.data.add(info);
        this.added.add(info);
    }

    public AppInfo findApp(ComponentName componentName, UserHandle user) {
        for (AppInfo info : this.data) {
            // Matches on both component and user. componentName must not be null.
            if (componentName.equals(info.componentName) && user.equals(info.user)) {
                return info;
            }
        }
        return null;
    }

    public void clear() {
        this.data.clear();
        this.added.clear();
        this.removed.clear();
        this.modified.clear();
    }

    /** Adds the launcher activities of a new package. */
    public void addPackage(Context context, String packageName, UserHandle user) {
        for (LauncherActivityInfo info : LauncherAppsCompat.getInstance(context).getActivityList(packageName, user)) {
            addApp(new AppInfo(context, info, user), info);
        }
    }

    /** Removes every app of a package. */
    public void removePackage(String packageName, UserHandle user) {
        // Walks backwards so that removing index i does not skip the element after it.
        for (int i = this.data.size() - 1; i >= 0; i--) {
            AppInfo info = this.data.get(i);
            if (info.user.equals(user) && packageName.equals(info.componentName.getPackageName())) {
                this.removed.add(info);
                this.data.remove(i);
            }
        }
    }

    /**
     * Brings a changed package up to date: activities that are gone are removed, new ones added,
     * and the others get their title and icon again.
     */
    public void updatePackage(Context context, String packageName, UserHandle user) {
        List<LauncherActivityInfo> activities = LauncherAppsCompat.getInstance(context).getActivityList(packageName, user);
        // With no launcher activities left, the package is handled as removed for this user.
        if (activities.isEmpty()) {
            removePackage(packageName, user);
            return;
        }
        // First drops this package's apps whose activity is no longer listed. The same backwards
        // walk keeps removal from skipping elements.
        for (int i = this.data.size() - 1; i >= 0; i--) {
            AppInfo info = this.data.get(i);
            if (user.equals(info.user) && packageName.equals(info.componentName.getPackageName())
                    && findActivity(activities, info.componentName) == null) {
                this.removed.add(info);
                this.data.remove(i);
            }
        }
        for (LauncherActivityInfo activity : activities) {
            AppInfo info = findApp(activity.getComponentName(), user);
            if (info == null) {
                // addApp can still skip a new activity that the filter hides.
                addApp(new AppInfo(context, activity, user), activity);
            } else {
                // The cache entry is dropped first, so getTitleAndIcon loads the changed label and
                // icon instead of the cached ones.
                this.iconCache.removeEntry(info.componentName, user);
                this.iconCache.getTitleAndIcon(info, activity);
                this.modified.add(info);
            }
        }
    }

    private static LauncherActivityInfo findActivity(List<LauncherActivityInfo> activities, ComponentName component) {
        for (LauncherActivityInfo info : activities) {
            if (info.getComponentName().equals(component)) {
                return info;
            }
        }
        return null;
    }

    /** Tells the launcher the app list changed: it binds the whole list again. */
    public void notifyChanged() {
        // The change lists are cleared even when no launcher is attached, because the launcher
        // always gets the whole list rather than the changes.
        this.added.clear();
        this.removed.clear();
        this.modified.clear();
        final LauncherModel model = this.model;
        final LauncherCallbacks callbacks = model == null ? null : model.getCallbacks();
        if (callbacks == null) {
            return;
        }
        // Snapshot of the list: later changes to data do not reach the list handed to the UI
        // thread.
        final ArrayList<AppInfo> apps = new ArrayList<>(this.data);
        model.uiExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Skipped if the model's callbacks changed before this ran, so a replaced launcher
                // is never bound.
                if (model.getCallbacks() == callbacks) {
                    callbacks.bindApps(apps);
                }
            }
        });
    }
}
