package launcher.novel.launcher.app.notification;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.TestHost;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class BadgeExploreTest {
    @Test
    public void explore() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        TestHost.installApps();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean("pref_badge_switch_master_button_state", true)
            .putString("pref_show_badge_app", "com.example.phone;com.example.messages;")
            .apply();
        Launcher launcher = TestHost.startLauncher();
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
            app.getPackageName() + "/" + NotificationListener.class.getName());
        NotificationListener listener = Robolectric.setupService(NotificationListener.class);
        listener.onListenerConnected();
        TestHost.waitForLoader();
        StatusBarNotification sbn = post(listener, "com.example.phone", 1, "Missed call");
        post(listener, "com.example.messages", 2, "New message");
        TestHost.waitForLoader();
        dump(launcher.launcherView);
        listener.onNotificationRemoved(sbn);
        TestHost.waitForLoader();
        dump(launcher.launcherView);
    }

    static StatusBarNotification post(NotificationListener l, String pkg, int id, String title) {
        Notification n = new Notification.Builder(RuntimeEnvironment.getApplication(), "c")
            .setContentTitle(title).setContentText("x").setSmallIcon(android.R.drawable.stat_notify_chat).build();
        StatusBarNotification sbn = new StatusBarNotification(pkg, pkg, id, null, 10000, 0, 0, n, Process.myUserHandle(), System.currentTimeMillis());
        shadowOf(l).addActiveNotification(sbn);
        l.onNotificationPosted(sbn);
        return sbn;
    }

    static void dump(View v) {
        if (v instanceof BubbleTextView) {
            BubbleTextView b = (BubbleTextView) v;
            System.out.println("ICON " + b.getText() + " badge=" + (b.badgeInfo == null ? null : b.badgeInfo.getCount()) + " shown=" + b.isShown());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i));
        }
    }
}
