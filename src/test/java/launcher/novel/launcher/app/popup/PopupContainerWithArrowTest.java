/*
 * Tests the long-press popup of a desktop app icon, run with the PhoneLauncherApps shadow on a
 * running launcher. A dynamic shortcut is published through the shadowed LauncherApps service and
 * a notification is posted through a bound notification listener. The test then checks that the
 * popup lists the notification, the shortcut and the system entries, and that each tap starts the
 * right thing: the shortcut, the notification's intent, or the icon editor with the item's title.
 * The listener is kept in a field so tearDown can unbind it after every test.
 */
package launcher.novel.launcher.app.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.Gestures;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.PhoneLauncherApps;
import launcher.novel.launcher.app.TestHost;
import launcher.novel.launcher.app.editIcon.EditInfoActivity;
import launcher.novel.launcher.app.notification.NotificationHost;
import launcher.novel.launcher.app.notification.NotificationListener;
import launcher.novel.launcher.app.v2.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The long-press popup of an app icon: the app's notifications, its shortcuts and the
 * system shortcuts, and what a tap on each does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", shadows = PhoneLauncherApps.class)
public class PopupContainerWithArrowTest {

    /**
     * Set when the test binds the listener and read by tearDown, so the binding does not outlive
     * the test.
     */
    private NotificationListener listener;

    @After
    public void tearDown() {
        NotificationHost.unbind(listener);
    }

    /** The app publishes a shortcut to its activity. */
    static ShortcutInfo publishShortcut(String packageName, String className, String id, String label) {
        Context app = RuntimeEnvironment.getApplication();
        // The wrapper reports the app's package name, so the ShortcutInfo builder treats the
        // shortcut as published by that package and not by the test application.
        Context appOfPackage = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return packageName;
            }
        };
        ShortcutInfo shortcut = new ShortcutInfo.Builder(appOfPackage, id)
                .setShortLabel(label).setLongLabel(label)
                .setActivity(new ComponentName(packageName, className))
                .setIntent(new Intent(Intent.ACTION_VIEW).setPackage(packageName))
                .build();
        LauncherApps launcherApps = (LauncherApps) app.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        // Without the shortcut host permission the launcher would not be allowed to query the
        // shortcuts, and the popup would show none.
        shadowOf(launcherApps).setHasShortcutHostPermission(true);
        shadowOf(launcherApps).addDynamicShortcut(shortcut);
        return shortcut;
    }

    /** Long-presses the icon and lifts the finger where it is. */
    static PopupContainerWithArrow longPress(Launcher launcher, View icon) {
        float[] at = Gestures.center(icon);
        Gestures.longPress(launcher, at[0], at[1]);
        Gestures.touch(launcher, MotionEvent.ACTION_UP, at[0], at[1]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // getOpen returns the popup now showing on the launcher, or null when none is open.
        return PopupContainerWithArrow.getOpen(launcher);
    }

    @Test
    public void longPressShowsNotificationsShortcutsAndSystemShortcuts() throws Exception {
        TestHost.installApps();
        publishShortcut("com.example.messages", "com.example.messages.Inbox", "compose", "Compose");
        Launcher launcher = TestHost.startLauncher();
        // Access is granted before binding, so the listener can connect and receive the posted
        // notification.
        NotificationHost.grantAccess();
        listener = NotificationHost.bind();
        Context app = RuntimeEnvironment.getApplication();
        // The notification's content intent opens a view of the messages package; the tap on the
        // notification is later checked by that package.
        android.app.PendingIntent open = android.app.PendingIntent.getActivity(app, 0,
                new Intent(Intent.ACTION_VIEW).setPackage("com.example.messages"), android.app.PendingIntent.FLAG_IMMUTABLE);
        NotificationHost.post(listener, "com.example.messages", new android.app.Notification.Builder(app, "messages")
                .setContentTitle("Ann").setContentText("Hello from Ann").setContentIntent(open)
                .setSmallIcon(android.R.drawable.stat_notify_chat).build());

        BubbleTextView messages = Gestures.findText(launcher.workspace, BubbleTextView.class, "Messages");
        // shortcutStarted is static on the shadow, so it is cleared here; the later check then
        // sees only the shortcut started by this test.
        PhoneLauncherApps.shortcutStarted = null;
        PopupContainerWithArrow popup = longPress(launcher, messages);

        assertNotNull(popup);
        assertTrue(popup.isShown());
        assertNotNull(Gestures.findText(popup, TextView.class, "Hello from Ann"));
        assertNotNull(Gestures.findText(popup, TextView.class, "Compose"));
        assertNotNull(Gestures.findText(popup, TextView.class, launcher.getString(R.string.app_info_shortcut)));
        assertNotNull(Gestures.findText(popup, TextView.class, launcher.getString(R.string.edit_shortcut)));
        // No drag started: the icon stays in its place.
        assertEquals(View.VISIBLE, messages.getVisibility());

        // A tap on the app's shortcut starts it and closes the popup.
        Gestures.tap(launcher, Gestures.findText(popup, TextView.class, "Compose"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("compose", PhoneLauncherApps.shortcutStarted.getId());
        // A started shortcut also closes the popup, so no popup is open afterwards.
        assertNull(PopupContainerWithArrow.getOpen(launcher));

        // A tap on the notification sends its intent.
        popup = longPress(launcher, messages);
        // Draining earlier started activities means the next one read is the intent sent by the
        // notification tap.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the welcome screen's quick setup is set aside
        }
        Gestures.tap(launcher, Gestures.findText(popup, TextView.class, "Hello from Ann"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.example.messages", sent.getPackage());

        // Edit opens the icon editor for this item.
        popup = longPress(launcher, messages);
        Gestures.tap(launcher, Gestures.findText(popup, TextView.class, launcher.getString(R.string.edit_shortcut)));
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(EditInfoActivity.class.getName(), started.getComponent().getClassName());
        // The editor's intent carries the item's current title in the "icon_title" extra.
        assertEquals("Messages", started.getStringExtra("icon_title"));
    }
}
