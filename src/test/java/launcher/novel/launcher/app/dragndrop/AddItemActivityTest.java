/*
 * Tests how the launcher adds items that other apps ask to place on the desktop. A pin request is
 * wrapped in the confirm-pin intent with Request playing the system's side, AddItemActivity is
 * built and set up with Robolectric, and its add or cancel button is clicked; the legacy path
 * sends the install-shortcut broadcast instead. settle waits for the loader and idles the looper,
 * then rows flushes the model and reads titles from the favorites table, and the workspace is
 * searched for the icon. setUp installs the apps and starts the launcher before each test, so the
 * workspace exists to receive the new icon.
 */
package launcher.novel.launcher.app.dragndrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.IPinItemRequest;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;

import java.time.Duration;

import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.Gestures;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.PhoneLauncherApps;
import launcher.novel.launcher.app.TestHost;
import launcher.novel.launcher.app.v2.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.FavoritesTable;

/**
 * Items other apps ask to put on the desktop: a pinned shortcut the user accepts is added,
 * one the user cancels is not; the legacy install-shortcut broadcast adds its shortcut.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", shadows = PhoneLauncherApps.class)
public class AddItemActivityTest {

    /**
     * The launcher started before each test; its workspace is where the added icon must appear.
     */
    private Launcher launcher;
    private Context app;

    /** The system's side of a pin request: it records whether the launcher accepted it. */
    static class Request extends IPinItemRequest.Stub {
        final ShortcutInfo shortcut;
        /**
         * Set by accept; isValid returns false from then on, so the request can be accepted only
         * once.
         */
        boolean accepted;

        Request(ShortcutInfo shortcut) {
            this.shortcut = shortcut;
        }

        @Override
        public boolean isValid() {
            return !accepted;
        }

        @Override
        public boolean accept(Bundle options) {
            accepted = true;
            return true;
        }

        @Override
        public ShortcutInfo getShortcutInfo() {
            return shortcut;
        }

        @Override
        public android.appwidget.AppWidgetProviderInfo getAppWidgetProviderInfo() {
            // A shortcut request carries no widget, so there is no widget info.
            return null;
        }

        @Override
        public Bundle getExtras() {
            return null;
        }
    }

    @Before
    public void setUp() throws Exception {
        TestHost.installApps();
        launcher = TestHost.startLauncher();
        app = RuntimeEnvironment.getApplication();
    }

    /** The Messages app asks to pin its "Write to Ann" shortcut; the confirm screen opens. */
    AddItemActivity requestPin(Request request) {
        // The request is wrapped as a shortcut-type PinItemRequest under EXTRA_PIN_ITEM_REQUEST,
        // as the confirm-pin intent carries it.
        Intent intent = new Intent(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT)
                .setClass(app, AddItemActivity.class)
                .putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST,
                        new LauncherApps.PinItemRequest(request, LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT));
        // setup takes the activity through create, start and resume, so its views are ready to
        // click.
        return Robolectric.buildActivity(AddItemActivity.class, intent).setup().get();
    }

    /** The app's shortcut, published (so the system knows it) before the app asks to pin it. */
    static ShortcutInfo annShortcut(Context context) {
        ShortcutInfo shortcut = new ShortcutInfo.Builder(context, "ann")
                .setShortLabel("Write to Ann")
                .setActivity(new ComponentName("com.example.messages", "com.example.messages.Inbox"))
                .setIntent(new Intent(Intent.ACTION_SENDTO).setPackage("com.example.messages"))
                .build();
        // Published through the LauncherApps shadow so the shortcut is known before the pin is
        // requested.
        shadowOf(context.getSystemService(LauncherApps.class)).addDynamicShortcut(shortcut);
        return shortcut;
    }

    /** The titles of the desktop rows of the given item type. */
    static String rows(Context context, int itemType) {
        // Flushes the model first so pending database writes are in the table before it is
        // queried.
        TestHost.flushModel();
        StringBuilder rows = new StringBuilder();
        try (Cursor c = context.getContentResolver().query(FavoritesTable.CONTENT_URI,
                new String[]{"title"}, "itemType=?", new String[]{String.valueOf(itemType)}, "_id")) {
            while (c.moveToNext()) {
                rows.append(c.getString(0)).append(';');
            }
        }
        // Each title followed by ";", e.g. "Write to Ann;" for one row, or an empty string when
        // there are none.
        return rows.toString();
    }

    static void settle() throws InterruptedException {
        // Waits for the loader, then idles 500 ms so binding to the workspace completes.
        TestHost.waitForLoader();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void acceptedPinAddsShortcut() throws Exception {
        Request request = new Request(annShortcut(app));
        AddItemActivity confirm = requestPin(request);
        assertEquals("Write to Ann", ((android.widget.TextView) confirm.findViewById(R.id.pin_item_label)).getText().toString());
        confirm.findViewById(R.id.pin_item_add).performClick();
        settle();

        assertTrue(request.accepted);
        assertTrue(confirm.isFinishing());
        // Exactly one row of that type, with the shortcut's label as its title.
        assertEquals("Write to Ann;", rows(app, 6));
        assertNotNull(Gestures.findText(launcher.workspace, BubbleTextView.class, "Write to Ann"));
    }

    @Test
    public void cancelledPinAddsNothing() throws Exception {
        Request request = new Request(annShortcut(app));
        AddItemActivity confirm = requestPin(request);
        confirm.findViewById(R.id.pin_item_cancel).performClick();
        settle();

        // Cancel must not accept the request, yet it still finishes the activity.
        assertTrue(!request.accepted);
        assertTrue(confirm.isFinishing());
        // No row of that type is written.
        assertEquals("", rows(app, 6));
        assertNull(Gestures.findText(launcher.workspace, BubbleTextView.class, "Write to Ann"));
    }

    @Test
    public void legacyInstallShortcutBroadcastAddsShortcut() throws Exception {
        // The legacy broadcast carries a name and a launch intent instead of a pin request; no
        // confirm screen is involved.
        app.sendBroadcast(new Intent("com.android.launcher.action.INSTALL_SHORTCUT")
                .putExtra(Intent.EXTRA_SHORTCUT_NAME, "Camera roll")
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(Intent.ACTION_VIEW)
                        .setClassName("com.example.gallery", "com.example.gallery.Gallery")));
        settle();

        // The broadcast's name becomes the title of the single row of the type queried.
        assertEquals("Camera roll;", rows(app, 1));
        assertNotNull(Gestures.findText(launcher.workspace, BubbleTextView.class, "Camera roll"));
    }
}
