/*
 * Covers the hidden-apps screen HideAppsShowActivity and the launcher side of hiding, and
 * publishes the step helpers that ChooseActivityTest imports. A test installs TestHost's apps, may
 * seed the hide_apps_pref_name preference or call buyPrime, starts the launcher and reaches the
 * screen through the drawer menu or the settings pages. start() turns each recorded intent into a
 * real activity. Changes go through edit(), tapRow() and done(), which hands the chooser's result
 * back to the screen. The results are read from the screen's item views, the launcher's workspace
 * containers and the drawer's app store.
 */
package com.welrovan.extra.hideapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.extra.chose.ChooseActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.TestHost;
import launcher.novel.launcher.app.setting.SettingsActivity;
import launcher.novel.launcher.app.v2.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import unnamed.AppInfo;
import unnamed.AppInfo2;
import unnamed.ItemInfo;
import unnamed.LauncherState;
import unnamed.PreferenceHelper;
import unnamed.eg;

/**
 * Hidden apps: the hidden-apps screen opened from the drawer menu and
 * from the safe settings page (both for a prime user only), apps hidden through its app chooser
 * leaving the desktop and the drawer, and coming back when they are no longer hidden.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class HideAppsShowActivityTest {

    /**
     * The component a tap on the hidden Camera icon must start.
     */
    static final ComponentName CAMERA = new ComponentName("com.example.camera", "com.example.camera.Camera");

    @After
    public void tearDown() {
        // Runs after every test, so nothing one test put in testPurchases is still there in the
        // next.
        eg.testPurchases.clear();
    }

    @Test
    public void appHiddenFromDrawerMenuLeavesDesktopAndDrawer() throws Exception {
        TestHost.installApps();
        TestHost.buyPrime();
        Launcher launcher = startLauncher();
        // Camera starts on the desktop, so its absence later proves it was hidden.
        assertTrue(desktopTitles(launcher).contains("Camera"));

        HideAppsShowActivity hidden = openFromDrawerMenu(launcher);
        // A fresh prime user has no hidden apps yet, and the empty tip shows.
        assertTrue(shownApps(hidden).isEmpty());
        assertEquals(View.VISIBLE, hidden.findViewById(R.id.tv_no_app_tip).getVisibility());

        ChooseActivity chooser = edit(hidden);
        tapRow(chooser, "Camera");
        // The chooser's result reaches the screen only through done(); without it the list would
        // stay empty.
        done(hidden, chooser);

        assertEquals(List.of("Camera"), shownApps(hidden));
        assertEquals(View.GONE, hidden.findViewById(R.id.tv_no_app_tip).getVisibility());
        // The launcher that is already running drops Camera from both the desktop and the drawer,
        // while other apps stay.
        assertFalse(desktopTitles(launcher).contains("Camera"));
        assertFalse(drawerTitles(launcher).contains("Camera"));
        assertTrue(drawerTitles(launcher).contains("Clock"));

        // A tap on the hidden app opens it.
        item(hidden, "Camera").performClick();
        assertEquals(CAMERA, shadowOf(hidden).getNextStartedActivity().getComponent());

        // The next start of the launcher keeps it hidden.
        Launcher again = startLauncher();
        assertFalse(desktopTitles(again).contains("Camera"));
        assertFalse(drawerTitles(again).contains("Camera"));
    }

    @Test
    public void storedListWithPackageAndComponentShowsBothApps() throws Exception {
        TestHost.installApps();
        TestHost.buyPrime();
        // The stored list mixes a bare package and a package/class entry, each ended by ';'. Both
        // forms hide their app, and the screen shows them in stored order.
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString("hide_apps_pref_name",
                "pref_hide_apps", "com.example.clock;com.example.camera/com.example.camera.Camera;");
        HideAppsShowActivity hidden = openFromDrawerMenu(startLauncher());
        assertEquals(List.of("Clock", "Camera"), shownApps(hidden));
    }

    @Test
    public void drawerMenuOpensNoHiddenAppsWithoutPrime() throws Exception {
        TestHost.installApps();
        Launcher launcher = startLauncher();
        PopupWindow menu = drawerMenu(launcher);
        // Without prime, the item closes the menu and starts nothing.
        menu.getContentView().findViewById(R.id.hide_apps_item).performClick();
        assertFalse(menu.isShowing());
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void safePageOpensHiddenAppsOnceBought() throws Exception {
        TestHost.installApps();
        Launcher launcher = startLauncher();
        SettingsActivity settings = openSafePage(launcher);
        View row = settings.findViewById(R.id.pref_safe_hidden_apps);
        row.performClick();
        // Before buying, the row starts nothing; the same view is clicked again after buyPrime.
        assertNull(shadowOf(settings).getNextStartedActivity());

        TestHost.buyPrime();
        row.performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(HideAppsShowActivity.class.getName(), open.getComponent().getClassName());
        // 1001 is the hidden-apps request code, unlike the 1002 the private-folder test passes.
        assertEquals(1001, open.getIntExtra("extra_request_code", 0));
        assertTrue(open.getIntExtra("extra_cell_width", 0) > 0);
    }

    @Test
    public void drawerSettingsOpenHiddenAppsOnceBought() throws Exception {
        TestHost.installApps();
        Launcher launcher = startLauncher();
        launcher.findViewById(R.id.settings_button).performClick();
        SettingsActivity settings = start(launcher, SettingsActivity.class);
        settings.findViewById(R.id.drawer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes one recorded start per call, so the empty loop drains the
        // queue. The null check below then sees only what the hide-app row starts.
        while (shadowOf(settings).getNextStartedActivity() != null) {
            // the settings' top page brings the launcher guide to the front
        }
        View row = settings.findViewById(R.id.hide_app);
        row.performClick();
        assertNull(shadowOf(settings).getNextStartedActivity());

        TestHost.buyPrime();
        row.performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(HideAppsShowActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1001, open.getIntExtra("extra_request_code", 0));
    }

    @Test
    public void unhiddenAppComesBackToDrawer() throws Exception {
        TestHost.installApps();
        TestHost.buyPrime();
        // Hidden in an earlier session, saved by package as older versions did.
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication())
                .putString("hide_apps_pref_name", "pref_hide_apps", "com.example.camera;");
        // With package-only storage, Camera is still hidden at launch.
        Launcher launcher = startLauncher();
        assertFalse(desktopTitles(launcher).contains("Camera"));
        assertFalse(drawerTitles(launcher).contains("Camera"));

        HideAppsShowActivity hidden = openFromDrawerMenu(launcher);
        assertEquals(List.of("Camera"), shownApps(hidden));
        ChooseActivity chooser = edit(hidden);
        // Tapping the already chosen row again unchooses it.
        tapRow(chooser, "Camera");
        done(hidden, chooser);

        assertTrue(shownApps(hidden).isEmpty());
        assertEquals(View.VISIBLE, hidden.findViewById(R.id.tv_no_app_tip).getVisibility());
        assertTrue(drawerTitles(launcher).contains("Camera"));
        // The stored list is written back as an empty string, not removed.
        assertEquals("", PreferenceHelper.getInstance(launcher).getString("hide_apps_pref_name", "pref_hide_apps", null));
    }

    @Test
    public void privateFolderKeepsItsAppsOffDesktopAndDrawer() throws Exception {
        TestHost.installApps();
        TestHost.buyPrime();
        Launcher launcher = startLauncher();
        // No screen of this version opens the private folder; its intent is the hidden apps' one
        // with request code 1002.
        Intent intent = new Intent(launcher, HideAppsShowActivity.class).putExtra("extra_request_code", 1002)
                .putExtra("extra_cell_width", 124).putExtra("extra_cell_height", 124);
        HideAppsShowActivity folder = Robolectric.buildActivity(HideAppsShowActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(folder.getString(R.string.private_folder_title),
                ((TextView) folder.findViewById(R.id.hide_apps_show_title)).getText().toString());
        // In folder mode the title changes and the notify button is gone.
        assertEquals(View.GONE, folder.findViewById(R.id.hide_app_notify_button).getVisibility());

        ChooseActivity chooser = edit(folder);
        tapRow(chooser, "Gallery");
        done(folder, chooser);
        assertEquals(List.of("Gallery"), shownApps(folder));
        // The folder's apps are stored under their own key in the same preference file, as
        // package/class followed by ';'.
        assertEquals("com.example.gallery/com.example.gallery.Gallery;", PreferenceHelper.getInstance(launcher)
                .getString("hide_apps_pref_name", "pref_common_enable_private_folder_apps", null));
        assertFalse(desktopTitles(launcher).contains("Gallery"));
        assertFalse(drawerTitles(launcher).contains("Gallery"));

        Launcher again = startLauncher();
        assertFalse(desktopTitles(again).contains("Gallery"));
        assertFalse(drawerTitles(again).contains("Gallery"));
        // Camera is unaffected, so only the folder's app is kept out.
        assertTrue(drawerTitles(again).contains("Camera"));
    }

    // ---- the user's steps, shared with the chooser and lock tests ----

    public static Launcher startLauncher() throws Exception {
        Launcher launcher = TestHost.startLauncher();
        // Draining every recorded start means callers' later getNextStartedActivity checks see
        // only what their own steps start.
        while (shadowOf(launcher).getNextStartedActivity() != null) {
            // the welcome screen's quick setup is set aside
        }
        return launcher;
    }

    /** A fling up on the home screen opens the drawer; a tap on its menu button shows the menu. */
    public static PopupWindow drawerMenu(Launcher launcher) {
        View layer = launcher.dragLayer;
        float x = layer.getWidth() / 2f;
        // The drag starts at 80% of the layer's height and moves up 60 pixels every 10 ms for five
        // steps, 300 pixels in 50 ms, then lifts at the same point 10 ms later. That is fast
        // enough for the launcher to open the drawer.
        float y = layer.getHeight() * 0.8f;
        long t = SystemClock.uptimeMillis();
        layer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            layer.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        layer.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y - 300, 0));
        // 600 ms of looper time lets the drawer's animation end before the state check; the open
        // drawer is the launcher's OVERVIEW state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(launcher.isInState(LauncherState.OVERVIEW));
        launcher.findViewById(R.id.all_app_menu_icon).performClick();
        // The menu is the latest popup window the application showed.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        return menu;
    }

    public static HideAppsShowActivity openFromDrawerMenu(Launcher launcher) {
        drawerMenu(launcher).getContentView().findViewById(R.id.hide_apps_item).performClick();
        return start(launcher, HideAppsShowActivity.class);
    }

    /** Settings from the home screen's settings button, then its "Safe and privacy" page. */
    public static SettingsActivity openSafePage(Launcher launcher) {
        launcher.findViewById(R.id.settings_button).performClick();
        SettingsActivity settings = start(launcher, SettingsActivity.class);
        // The safe page opens inside the same SettingsActivity, so no new activity is built for
        // it.
        settings.findViewById(R.id.safe_privacy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(settings).getNextStartedActivity() != null) {
            // the settings' top page brings the launcher guide to the front
        }
        return settings;
    }

    /** Starts the activity the given one started last, as the phone does; it must be of that class. */
    public static <T extends Activity> T start(Activity from, Class<T> type) {
        // Each call takes one recorded start off the queue. A null or an intent for a different
        // class fails at once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The edit button opens the app chooser. */
    public static ChooseActivity edit(HideAppsShowActivity hidden) {
        hidden.findViewById(R.id.hide_app_edit_button).performClick();
        // peek leaves the request in the queue, so done() can later take it and deliver the result
        // with its request code.
        IntentForResult pick = shadowOf(hidden).peekNextStartedActivityForResult();
        assertEquals(ChooseActivity.class.getName(), pick.intent.getComponent().getClassName());
        ChooseActivity chooser = Robolectric.buildActivity(ChooseActivity.class, pick.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return chooser;
    }

    /** "Done" in the chooser; its result goes back to the hidden-apps screen. */
    public static void done(HideAppsShowActivity hidden, ChooseActivity chooser) {
        chooser.findViewById(R.id.done).performClick();
        assertTrue(chooser.isFinishing());
        IntentForResult pick = shadowOf(hidden).getNextStartedActivityForResult();
        // receiveResult matches the original intent to its request code and passes the chooser's
        // result code and data to the screen's onActivityResult.
        shadowOf(hidden).receiveResult(pick.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The chooser's rows, top to bottom: their app titles. */
    public static List<String> rows(ChooseActivity chooser) {
        // Reads only attached child views, so rows scrolled out of view are left out.
        RecyclerView list = chooser.findViewById(R.id.appList);
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    public static void tapRow(ChooseActivity chooser, String title) {
        RecyclerView list = chooser.findViewById(R.id.appList);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.contentEquals(((TextView) row.findViewById(R.id.title)).getText())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + title + " in " + rows(chooser));
    }

    /** The app icons of the hidden-apps screen, page by page. */
    public static List<String> shownApps(HideAppsShowActivity hidden) {
        ArrayList<View> items = new ArrayList<>();
        // Items are found by their AppInfo2 tag anywhere in the view tree, so icons nested in
        // pages are included.
        collectItems(hidden.findViewById(R.id.hide_app_viewgroup), items);
        ArrayList<String> titles = new ArrayList<>();
        for (View item : items) {
            // Each item view is assumed to be a TextView; any other type fails the cast.
            titles.add(((TextView) item).getText().toString());
        }
        return titles;
    }

    static View item(HideAppsShowActivity hidden, String title) {
        ArrayList<View> items = new ArrayList<>();
        collectItems(hidden.findViewById(R.id.hide_app_viewgroup), items);
        for (View item : items) {
            if (title.contentEquals(((TextView) item).getText())) {
                return item;
            }
        }
        throw new AssertionError("no hidden app " + title);
    }

    private static void collectItems(View view, List<View> out) {
        // A tagged view is collected without searching its own children; any other ViewGroup is
        // searched depth-first, in child order.
        if (view.getTag() instanceof AppInfo2) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectItems(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The titles of the items on the home screen pages and the dock. */
    public static List<String> desktopTitles(Launcher launcher) {
        ArrayList<String> titles = new ArrayList<>();
        // Only direct children of each container with an ItemInfo tag count. String.valueOf turns
        // a null title into "null" instead of failing.
        for (ViewGroup container : launcher.getAllItemContainers()) {
            for (int i = 0; i < container.getChildCount(); i++) {
                Object tag = container.getChildAt(i).getTag();
                if (tag instanceof ItemInfo) {
                    titles.add(String.valueOf(((ItemInfo) tag).title));
                }
            }
        }
        return titles;
    }

    public static List<String> drawerTitles(Launcher launcher) {
        ArrayList<String> titles = new ArrayList<>();
        // Titles come from the apps view's store rather than from views, so apps that are not on
        // screen are still listed.
        for (AppInfo app : launcher.appsView.getAppsStore().getApps()) {
            titles.add(String.valueOf(app.title));
        }
        return titles;
    }
}
