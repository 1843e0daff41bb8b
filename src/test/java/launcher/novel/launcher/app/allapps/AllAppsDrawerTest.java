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
            out.add((BubbleTextView) v);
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
}
