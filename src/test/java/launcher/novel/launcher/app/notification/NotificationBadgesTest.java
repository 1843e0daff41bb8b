package launcher.novel.launcher.app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.TestHost;

import unnamed.BadgeRenderer;
import unnamed.BadgeStyle;

/**
 * Notification badges on the launcher's icons: the system binds the launcher's notification
 * listener, apps post and the user clears notifications, and the icons show or lose their badge.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class NotificationBadgesTest {
    /** The default badge colour. */
    private static final int BADGE_RED = -131072;

    private Context app;
    private NotificationListener listener;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Every test needs Phone, Messages and Camera installed.
        TestHost.installApps();
        // What the badge list stores once badges are on for Phone and Messages.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("pref_badge_switch_master_button_state", true)
                .putString("pref_show_badge_app", "com.example.phone;com.example.messages;")
                .apply();
    }

    @After
    public void tearDown() {
        // Tests that never bind leave the listener null; unbind skips null.
        NotificationHost.unbind(listener);
        // The badge look the launcher keeps for the process, read from this test's settings.
        BadgeStyle.cachedStyle = null;
        BadgeRenderer.dotStyle = true;
    }

    @Test
    public void notificationsOfTwoAppsBadgeTheirIconsAndClearingOneRemovesItsBadge() throws Exception {
        Launcher launcher = TestHost.startLauncher();
        NotificationHost.grantAccess();
        listener = NotificationHost.bind();

        StatusBarNotification call = NotificationHost.post(listener, "com.example.phone", "Missed call");
        NotificationHost.post(listener, "com.example.messages", "New message");

        BubbleTextView phone = NotificationHost.icon(launcher.launcherView, "Phone");
        BubbleTextView messages = NotificationHost.icon(launcher.launcherView, "Messages");
        BubbleTextView camera = NotificationHost.icon(launcher.launcherView, "Camera");
        // More than 20 matching pixels means a badge is drawn; a few stray pixels of the same hue
        // are not enough.
        assertTrue(NotificationHost.pixels(phone, BADGE_RED) > 20);
        assertTrue(NotificationHost.pixels(messages, BADGE_RED) > 20);
        // Camera has no notification and is not in the badge list, so it shows no badge.
        assertEquals(0, NotificationHost.pixels(camera, BADGE_RED));

        NotificationHost.clear(listener, call);
        assertEquals(0, NotificationHost.pixels(phone, BADGE_RED));
        assertTrue(NotificationHost.pixels(messages, BADGE_RED) > 20);
    }

    @Test
    public void notificationsPostedWhileTheLauncherWasAwayShowWhenItStarts() throws Exception {
        NotificationHost.grantAccess();
        listener = NotificationHost.bind();
        NotificationHost.post(listener, "com.example.messages", "New message");

        Launcher launcher = TestHost.startLauncher();
        // The notification was posted before the launcher existed. After settling, the started
        // launcher shows it from the listener's active notifications.
        NotificationHost.settle();

        assertTrue(NotificationHost.pixels(NotificationHost.icon(launcher.launcherView, "Messages"), BADGE_RED) > 20);
    }

    @Test
    public void numberBadgeCountsEachNotificationOnceAndSkipsThoseWithoutContent() throws Exception {
        // Numbers are switched on before the launcher starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_badge_only_dots", "badge_num").apply();
        Launcher launcher = TestHost.startLauncher();
        NotificationHost.grantAccess();
        listener = NotificationHost.bind();
        BubbleTextView messages = NotificationHost.icon(launcher.launcherView, "Messages");

        Notification three = new Notification.Builder(app, "messages").setContentTitle("3 messages")
                .setSmallIcon(android.R.drawable.stat_notify_chat).setNumber(3).build();
        StatusBarNotification posted = NotificationHost.post(listener, "com.example.messages", three);
        // The app updates the same notification: it still counts 3.
        listener.onNotificationPosted(posted);
        NotificationHost.settle();
        assertEquals(3, messages.badgeInfo.getCount());

        // A group summary and a notification with neither title nor text add nothing.
        NotificationHost.post(listener, "com.example.messages", new Notification.Builder(app, "messages")
                .setContentTitle("Summary").setGroup("g").setGroupSummary(true)
                .setSmallIcon(android.R.drawable.stat_notify_chat).build());
        NotificationHost.post(listener, "com.example.messages", new Notification.Builder(app, "messages")
                .setSmallIcon(android.R.drawable.stat_notify_chat).build());
        assertEquals(3, messages.badgeInfo.getCount());

        // The number is drawn in white on the red badge.
        Bitmap drawn = NotificationHost.draw(messages);
        // Finds the red badge's area first, then counts white pixels only inside it, where the
        // number is drawn.
        assertTrue(NotificationHost.pixels(drawn, NotificationHost.area(drawn, BADGE_RED), Color.WHITE) > 10);
    }
}
