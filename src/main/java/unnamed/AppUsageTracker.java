package unnamed;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * The packages the user used in the last 30 days, from the system's usage statistics, most used
 * first (sort mode 1: time in the foreground) or most recently used first (sort mode 0).
 */
public class AppUsageTracker {
    /**
     * 30 * 24 * 60 * 60 * 1000 = 2,592,000,000 ms. That exceeds the int range, so the first factor
     * is a long.
     */
    public static final long WINDOW_MS = 30L * 24 * 60 * 60 * 1000;
    private static AppUsageTracker instance;

    public final Context context;
    public int sortMode;

    public AppUsageTracker(Context context) {
        // Keeps the application context, so the single instance never holds on to an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first caller's context builds the instance; contexts passed later are ignored.
     */
    public static synchronized AppUsageTracker getInstance(Context context) {
        if (instance == null) {
            instance = new AppUsageTracker(context);
        }
        return instance;
    }

    public void setSortMode(int sortMode) {
        this.sortMode = sortMode;
    }

    /**
     * The used packages in the order of the sort mode. Throws IllegalAccessException when the
     * system gives no statistics (usage access not granted).
     */
    public ArrayList getPackages() throws IllegalAccessException {
        UsageStatsManager manager = (UsageStatsManager) this.context.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        List<UsageStats> stats = manager == null ? null
                : manager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, now - WINDOW_MS, now);
        // A null manager and empty statistics are both treated the same way as denied access.
        if (stats == null || stats.isEmpty()) {
            throw new IllegalAccessException("No usage statistics: usage access is not granted");
        }
        // A package can have several entries (one per interval): they are summed.
        final HashMap<String, long[]> totals = new HashMap<>();
        for (UsageStats stat : stats) {
            long[] total = totals.get(stat.getPackageName());
            if (total == null) {
                total = new long[2];
                totals.put(stat.getPackageName(), total);
            }
            // Slot 0 sums time in the foreground; slot 1 keeps the latest use across all entries.
            total[0] += stat.getTotalTimeInForeground();
            total[1] = Math.max(total[1], stat.getLastTimeUsed());
        }
        ArrayList<String> packages = new ArrayList<>();
        for (String packageName : totals.keySet()) {
            // Packages with no foreground time in the window are left out.
            if (totals.get(packageName)[0] > 0) {
                packages.add(packageName);
            }
        }
        // Mode 1 sorts by total time, and every other mode sorts by last use.
        final int index = this.sortMode == 1 ? 0 : 1;
        Collections.sort(packages, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                // Comparing b before a gives descending order, largest value first.
                return Long.compare(totals.get(b)[index], totals.get(a)[index]);
            }
        });
        return packages;
    }
}
