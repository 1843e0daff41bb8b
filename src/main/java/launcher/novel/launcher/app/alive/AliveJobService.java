/*
 * Schedules a persisted periodic job that, when it runs, opens the Launcher activity if the stored
 * last date is more than two hours old and QuickSettingActivity is not active. scheduleAliveJob
 * registers the job from a Launcher, and the system then calls onStartJob each period.
 */
package launcher.novel.launcher.app.alive;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.QuickSettingActivity;

public class AliveJobService extends JobService {

    private static final String TAG = "launcher.novel.launcher.app.alive.AliveJobService";
    private static final int JOB_ID = 1010;

    //做了一个2小时定时拉活的配置
    public static void scheduleAliveJob(Launcher context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler == null) {
            return;
        }

        // Any pending job with this id is cancelled first, so the new settings take its place.
        for (JobInfo jobInfo : scheduler.getAllPendingJobs()) {
            if (jobInfo.getId() == JOB_ID) {
                scheduler.cancel(JOB_ID);
                break;
            }
        }

        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, new ComponentName(context, AliveJobService.class));
        //requires any network connection
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        builder.setPersisted(true);
        builder.setRequiresCharging(false);
        // 2 * 60 * 60 * 1000 = 7,200,000 ms, a two-hour period.
        builder.setPeriodic(2 * 60 * 60 * 1000);
        JobInfo info = builder.build();
        Log.i(TAG, "启动定时");
        try {
            scheduler.schedule(info);
        } catch (Exception e) {
            // do nothing
        }
    }

    @Override
    public final boolean onStartJob(JobParameters params) {
        Log.i(TAG, "onStartJob");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing preference yields -1, so the difference exceeds two hours and the launch goes
        // ahead.
        long lastDate = preferences.getLong(Launcher.PREF_LAST_DATE, -1L);
        // Example: a last date three hours ago gives 10,800,000 > 7,200,000, so the activity
        // starts unless the quick-setting screen is active.
        if ((System.currentTimeMillis() - lastDate) > 2 * 60 * 60 * 1000 && !QuickSettingActivity.isActive) {
            Intent intent = new Intent(getApplicationContext(), Launcher.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("extra_jbo_start", true);
            try {
                startActivity(intent);
            } catch (Exception e) {
                // ignore
            }
        }
        // False tells the system the work finished within this call.
        return false;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        Log.i(TAG, "onStopJob");
        // False asks the system not to reschedule this run after it is stopped.
        return false;
    }
}
