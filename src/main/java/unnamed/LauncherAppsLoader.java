/*
 * Runnable with two jobs picked by constructor. Task 1 binds the given items into the launcher.
 * Task 0 reads the usage tracker's package list, falling back to the provider's default names when
 * that fails, resolves each package's first launcher activity for the current user, loads its
 * title and icon, and turns each app into a shortcut with container -100. The caller's list is
 * filled in place, so it must be read after run() finishes.
 */
package unnamed;

import android.content.pm.LauncherActivityInfo;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.LauncherProvider;
import launcher.novel.launcher.app.compat.LauncherAppsCompat;

public final class LauncherAppsLoader implements Runnable {
    public final int taskId;
    public final ArrayList items;
    public final Launcher launcher;

    public LauncherAppsLoader(ArrayList arrayList, Launcher launcher) {
        this.taskId = 0;
        this.items = arrayList;
        this.launcher = launcher;
    }

    public LauncherAppsLoader(Launcher launcher, ArrayList arrayList) {
        this.taskId = 1;
        this.launcher = launcher;
        this.items = arrayList;
    }

    @Override
    public final void run() {
        // Any taskId other than 0 only binds the items.
        if (this.taskId != 0) {
            this.launcher.bindItems(this.items, false);
            return;
        }
        String authority = LauncherProvider.AUTHORITY;
        ArrayList result = new ArrayList();
        AppUsageTracker tracker = AppUsageTracker.getInstance(this.launcher.getApplicationContext());
        // Set on the shared tracker instance before getPackages() is called.
        tracker.setSortMode(1);
        ArrayList packages;
        try {
            // getPackages() may throw IllegalAccessException without declaring it
            if (false) {
                throw (IllegalAccessException) null;
            }
            packages = tracker.getPackages();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            packages = LauncherProvider.defaultPackageNames();
        }
        GridInfo gridInfo = AppComponentHolder.getInstance(this.launcher).invariantProfile;
        IconCache2 iconCache2 = AppComponentHolder.getInstance(this.launcher).iconCache;
        int numColumns = gridInfo.numColumns;
        ArrayList arrayList = new ArrayList();
        for (String packageName : (ArrayList<String>) packages) {
            // The size check runs before adding, so up to numColumns * 4 + 1 apps are kept; with 5
            // columns the loop stops once 21 are collected.
            if (arrayList.size() > numColumns * 4) {
                break;
            }
            try {
                List<LauncherActivityInfo> activityList = LauncherAppsCompat.getInstance(this.launcher).getActivityList(packageName, Process.myUserHandle());
                // Packages with no activities are skipped, and only the first activity is used.
                if (activityList != null && activityList.size() > 0) {
                    AppInfo appInfo = new AppInfo(this.launcher, activityList.get(0), Process.myUserHandle());
                    iconCache2.getTitleAndIcon(appInfo, activityList.get(0));
                    arrayList.add(appInfo);
                }
            } catch (Exception ignored) {
                // packages that cannot be queried are skipped
            }
        }
        for (int i = 0; i < arrayList.size(); i++) {
            ItemInfo itemInfo = ((AppInfo) arrayList.get(i)).makeShortcut();
            itemInfo.container = -100L;
            result.add(itemInfo);
        }
        // Results are appended only after both loops finish, so a failure while building shortcuts
        // leaves the list untouched.
        this.items.addAll(result);
    }
}
