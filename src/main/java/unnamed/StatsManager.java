package unnamed;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads app usage from the system's usage statistics (which need the usage access the usage
 * screens ask for): the foreground time of each app on one day, the day chosen by an offset from
 * today.
 */
public final class StatsManager {
    private static StatsManager instance;

    private final Context context;
    /** Days before today; 0 is today. */
    private int dayOffset;

    private StatsManager(Context context) {
        // Keeps the application context, so the singleton holds no activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so two first calls cannot make two instances. The context passed on later calls
     * is ignored.
     */
    public static synchronized StatsManager getInstance(Context context) {
        if (instance == null) {
            instance = new StatsManager(context);
        }
        return instance;
    }

    public void setDayOffset(int dayOffset) {
        this.dayOffset = dayOffset;
    }

    /**
     * The apps used on the chosen day, most used first; none without usage access or when the
     * system keeps no statistics.
     */
    public ArrayList<UsageRecord> getStatistics() {
        ArrayList<UsageRecord> records = new ArrayList<>();
        UsageStatsManager manager = (UsageStatsManager) this.context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (manager == null) {
            return records;
        }
        // These steps give midnight at the start of today, in local time.
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        // An offset of 2 gives the day before yesterday, from its midnight to the next midnight.
        start.add(Calendar.DAY_OF_YEAR, -this.dayOffset);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DAY_OF_YEAR, 1);
        // For today the window ends now rather than at the next midnight.
        long endTime = Math.min(end.getTimeInMillis(), System.currentTimeMillis());
        List<UsageStats> stats;
        try {
            // Without usage access the query may throw. The list then comes back empty.
            stats = manager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, start.getTimeInMillis(), endTime);
        } catch (SecurityException e) {
            return records;
        }
        if (stats == null) {
            return records;
        }
        // The system may hand several buckets of one app; they are added up.
        HashMap<String, Long> byPackage = new HashMap<>();
        for (UsageStats stat : stats) {
            long time = stat.getTotalTimeInForeground();
            // Entries with no foreground time, and this app itself, are left out.
            if (time <= 0 || this.context.getPackageName().equals(stat.getPackageName())) {
                continue;
            }
            Long sum = byPackage.get(stat.getPackageName());
            byPackage.put(stat.getPackageName(), sum == null ? time : sum + time);
        }
        for (Map.Entry<String, Long> entry : byPackage.entrySet()) {
            records.add(new UsageRecord(this.dayOffset, entry.getValue(), entry.getKey()));
        }
        // Sorted by time, most first. Ties keep no fixed order, because HashMap iteration order is
        // unspecified.
        Collections.sort(records, new Comparator<UsageRecord>() {
            @Override
            public int compare(UsageRecord a, UsageRecord b) {
                return Long.compare(b.usageTime, a.usageTime);
            }
        });
        return records;
    }
}
