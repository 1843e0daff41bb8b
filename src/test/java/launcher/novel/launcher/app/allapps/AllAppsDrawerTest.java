package launcher.novel.launcher.app.allapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.TestHost;
import launcher.novel.launcher.app.v2.R;
import launcher.novel.launcher.app.allapps.horizontal.AppsCustomizePagedView;
import launcher.novel.launcher.app.views.RulerView;

import unnamed.LauncherState;

/**
 * The all-apps drawer as the user reaches it from the home screen: a fling up opens it, in the
 * vertical list or the horizontal pages; the A-Z ruler jumps to a letter and a tap starts the app.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class AllAppsDrawerTest {
    /** Labels of a longer app list, more than one screen (or page) of icons. */
    static final String[] MANY = {
            "Atlas", "Books", "Calendar", "Contacts", "Drive", "Email", "Files", "Fitness", "Games",
            "Health", "Inbox", "Journal", "Keep", "Lens", "Maps", "Music", "News", "Notes", "Office",
            "Photos", "Podcasts", "Quiz", "Radio", "Recorder", "Sheets", "Slides", "Tasks", "Translate",
            "Usage", "Video", "Wallet", "Weather", "Xylophone", "Youth", "Zoom"};

    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    static void installMany() throws Exception {
        for (String label : MANY) {
            String pkg = "com.example." + label.toLowerCase();
            TestHost.installApp(RuntimeEnvironment.getApplication(), pkg, pkg + ".Main", label);
        }
    }

    /** A quick upward fling on the home screen, as a thumb does it. */
    static void flingUp(Launcher launcher) {
        View layer = launcher.dragLayer;
        float x = layer.getWidth() / 2f;
        float y = layer.getHeight() * 0.8f;
        long t = SystemClock.uptimeMillis();
        layer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            layer.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        layer.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y - 300, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    static Launcher startAndOpen() throws Exception {
        Launcher launcher = TestHost.startLauncher();
        flingUp(launcher);
        assertTrue("the fling opens the drawer", launcher.isInState(LauncherState.OVERVIEW));
        assertTrue(launcher.appsView.isShown());
        // Intents started before (the welcome screen's) are set aside.
        while (shadowOf(launcher).getNextStartedActivity() != null) {
            // drained
        }
        return launcher;
    }

    /** The icons the user sees in a container, in reading order. */
    static List<BubbleTextView> icons(View root) {
        ArrayList<BubbleTextView> out = new ArrayList<>();
        collect(root, out);
        out.sort((a, b) -> {
            int[] la = new int[2];
            int[] lb = new int[2];
            a.getLocationInWindow(la);
            b.getLocationInWindow(lb);
            return la[1] != lb[1] ? Integer.compare(la[1], lb[1]) : Integer.compare(la[0], lb[0]);
        });
        return out;
    }

    private static void collect(View v, List<BubbleTextView> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof BubbleTextView) {
            // Only icons on the screen count: not those of other pages or scrolled away.
            if (v.getGlobalVisibleRect(new android.graphics.Rect())) {
                out.add((BubbleTextView) v);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    static List<String> labels(View root) {
        ArrayList<String> out = new ArrayList<>();
        for (BubbleTextView icon : icons(root)) {
            out.add(icon.getText().toString());
        }
        return out;
    }

    static BubbleTextView icon(View root, String label) {
        for (BubbleTextView icon : icons(root)) {
            if (label.contentEquals(icon.getText())) {
                return icon;
            }
        }
        return null;
    }

    static void tap(View v) {
        assertNotNull(v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** J07: fling up, the list shows every app alphabetically, a tap starts the app. */
    @Test
    public void flingUpOpensListAndTapLaunches() throws Exception {
        TestHost.installApps();
        Launcher launcher = startAndOpen();

        assertNull("the loading indicator is gone once the apps are bound",
                launcher.appsView.findViewById(R.id.apps_loading_view));
        assertEquals(Arrays.asList("Browser", "Camera", "Clock", "Gallery", "Messages", "Phone"),
                labels(launcher.appsView.recyclerView));
        assertTrue(launcher.appsView.rulerView.isShown());

        tap(icon(launcher.appsView, "Gallery"));
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.example.gallery", started.getComponent().getPackageName());

        // Back closes the drawer.
        launcher.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(launcher.isInState(LauncherState.NORMAL));
        assertFalse(launcher.appsView.isShown());
    }

    /** A horizontal swipe across a view, right to left when dx is negative. */
    static void swipeX(View v, float dx) {
        int[] loc = new int[2];
        float x = v.getWidth() / 2f - dx / 2f;
        float y = v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x + dx * i / 5f, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x + dx, y, 0));
        frames(v.getRootView(), 1000);
    }

    /**
     * Lets the screen run for a while, drawing a frame every 16 ms as the display does: scrolls
     * and flings advance in draw (computeScroll).
     */
    static void frames(View root, int ms) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        for (int t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
        bitmap.recycle();
    }

    /** J07, horizontal style: the apps fill pages in name order; a swipe turns the page; a tap starts the app. */
    @Test
    public void horizontalPagesTurnAndLaunch() throws Exception {
        TestHost.installApps();
        installMany();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_drawer_style", "horizontal").commit();
        Launcher launcher = startAndOpen();

        AppsCustomizePagedView pages = launcher.appsView.pagedView;
        assertTrue(pages.isShown());
        assertFalse(launcher.appsView.recyclerView.isShown());
        ArrayList<String> all = new ArrayList<>();
        for (String[] a : TestHost.APPS) {
            all.add(a[2]);
        }
        all.addAll(Arrays.asList(MANY));
        all.sort(String::compareToIgnoreCase);

        List<String> first = labels(pages);
        assertEquals(all.subList(0, first.size()), first);
        swipeX(pages, -pages.getWidth() * 0.6f);
        assertEquals(1, pages.currentPage);
        List<String> second = labels(pages);
        assertEquals(all.subList(first.size(), all.size()), second);

        tap(icon(pages, "Zoom"));
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals("com.example.zoom", started.getComponent().getPackageName());
    }

    /** J07: a letter picked on the ruler brings its apps to the top of the list. */
    @Test
    public void rulerJumpsToLetter() throws Exception {
        TestHost.installApps();
        installMany();
        Launcher launcher = startAndOpen();
        AllAppsContainerView drawer = launcher.appsView;
        assertEquals("Atlas", labels(drawer.recyclerView).get(0));

        RulerView ruler = drawer.rulerView;
        int index = ruler.letters.indexOf('K');
        assertTrue(ruler.letters, index > 0);
        float x = ruler.getWidth() - 2;
        float y = ruler.getPaddingTop() + (index + 0.5f) * (ruler.fontSize + ruler.gap);
        long t = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        frames(ruler.getRootView(), 200);

        // The grid row that holds the first K app comes to the top.
        assertEquals("Keep", labels(drawer.recyclerView).get(0));
    }
}
