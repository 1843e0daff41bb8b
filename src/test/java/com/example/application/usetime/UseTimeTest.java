/*
 * Drives the usage screens in Robolectric. used() seeds the shadow UsageStatsManager with daily
 * foreground totals anchored at todayStart(). The tests then build AppStatsApplicationActivity,
 * check the ring's minute total and the unlock count, follow the ring's click into
 * AppsDetailActivity and page back a day. One test stops and restarts the screen after adding
 * usage, to check that the total is read again. Another sets the usage-stats app op to ignored and
 * follows the dialog to the system usage-access settings. Every step that posts work to the main
 * thread is followed by idling the main looper before anything is asserted.
 */
package com.example.application.usetime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import launcher.novel.launcher.app.TestHost;
import launcher.novel.launcher.app.v2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

/**
 * The usage screens as the host starts them (nothing in the launcher opens them): today's ring
 * chart and unlock count from the phone's usage statistics, the per-day list, and the request for
 * usage access when the phone denies it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-port-xhdpi")
public class UseTimeTest {

    /** The phone keeps this app's foreground time for the day that starts at dayStart. */
    private static void used(String packageName, long dayStart, long minutes) {
        // Each call adds one more daily record to the same shadow manager, so calls for the same
        // day add up on the screen. The first and last timestamps sit one and two minutes after
        // dayStart, so the record falls inside that day. Minutes become milliseconds: 90 minutes
        // gives 5,400,000 ms.
        UsageStatsManager manager = RuntimeEnvironment.getApplication().getSystemService(UsageStatsManager.class);
        shadowOf(manager).addUsageStats(UsageStatsManager.INTERVAL_DAILY, UsageStatsBuilder.newBuilder()
                .setPackageName(packageName).setFirstTimeStamp(dayStart + 60000L).setLastTimeStamp(dayStart + 120000L)
                .setTotalTimeInForeground(minutes * 60000L).build());
    }

    /** Today's midnight, the start of the day the usage screen shows. */
    private static long todayStart() {
        // Calendar.getInstance() starts from the current time in the default time zone, so zeroing
        // the four fields gives local midnight. The millisecond field matters too; without it
        // dayStart would keep the current milliseconds.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today.getTimeInMillis();
    }

    @Test
    public void showsTodaysUsageUnlocksAndTheDayList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestHost.installApps();
        long dayStart = todayStart();
        used("com.example.camera", dayStart, 90);
        used("com.example.browser", dayStart, 30);
        // Yesterday's record starts exactly 86,400,000 ms (one day) earlier. It must stay out of
        // today's total but appear once the list steps back a day.
        used("com.example.clock", dayStart - 86400000L, 45);
        // The user unlocks the phone twice; the manifest's receiver counts each.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        // The broadcasts are delivered on the main looper, so it is idled before the screen is
        // built; otherwise the unlocks would not yet be counted.
        shadowOf(Looper.getMainLooper()).idle();

        AppStatsApplicationActivity stats = Robolectric.buildActivity(AppStatsApplicationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // No dialog shows, since this test leaves the usage-stats app op at its default mode.
        assertEquals(null, ShadowDialog.getLatestDialog());
        // 120 is the camera's 90 plus the browser's 30; the clock's 45 minutes from yesterday stay
        // out.
        assertEquals(120, stats.annularView.totalMinutes);
        assertEquals("2", stats.unlockTimeView.getText().toString());

        stats.annularView.performClick();
        // The ring's click only records the started intent, so the test builds AppsDetailActivity
        // from that intent by hand.
        Intent detail = shadowOf(stats).getNextStartedActivity();
        AppsDetailActivity list = Robolectric.buildActivity(AppsDetailActivity.class, detail).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_show_statistics);
        shadowOf(Looper.getMainLooper()).idle();
        // Two rows, one for each app used today.
        assertEquals(2, rows.getAdapter().getItemCount());
        TextView first = rows.getChildAt(0).findViewById(R.id.usage_name);
        assertEquals("Camera", first.getText().toString());
        // 90 minutes read as 1 hour and 30 minutes, with the unit words taken from the app's own
        // strings.
        assertEquals("1 " + app.getString(R.string.use_hour) + " 30 " + app.getString(R.string.use_mins),
                ((TextView) rows.getChildAt(0).findViewById(R.id.usage_time)).getText().toString());
        // Today is the newest day, so the forward arrow is disabled.
        assertTrue(!list.rightArrow.isEnabled());

        // A day back: yesterday's one app.
        list.leftArrow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows.getAdapter().getItemCount());
        // After one step back, the title shows the entry at index 1 of list.dates, the one after
        // today's.
        assertEquals(list.dates.get(1), list.dateTitle.getText().toString());
    }

    @Test
    public void comingBackAfterAnotherAppWasUsedShowsTheNewTotal() throws Exception {
        TestHost.installApps();
        long dayStart = todayStart();
        used("com.example.camera", dayStart, 90);
        // The controller is kept so that the same activity instance can go through pause, stop,
        // restart and resume.
        ActivityController<AppStatsApplicationActivity> screen = Robolectric.buildActivity(AppStatsApplicationActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(90, screen.get().annularView.totalMinutes);

        // The user leaves the screen, uses the browser for half an hour and comes back.
        screen.pause().stop();
        // The record is added while the screen is stopped. The total can only move from 90 to 120
        // if restart and resume read usage again.
        used("com.example.browser", dayStart, 30);
        screen.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(120, screen.get().annularView.totalMinutes);
    }

    @Test
    public void withoutUsageAccessAsksForIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // MODE_IGNORED for this app's own uid and package makes the usage-access check fail, so
        // the screen asks for access as it is created.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_IGNORED);

        AppStatsApplicationActivity stats = Robolectric.buildActivity(AppStatsApplicationActivity.class).setup().get();
        // The dialog is already showing right after setup(), before any looper idle.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button takes the user to the system usage-access settings page.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(stats).getNextStartedActivity().getAction());

        // The see-through helper shown over the settings closes as soon as it comes back.
        PermissionHelperActivity helper = Robolectric.buildActivity(PermissionHelperActivity.class).setup().get();
        // Built with no intent, the helper activity is already finishing by the end of setup().
        assertTrue(helper.isFinishing());
    }
}
