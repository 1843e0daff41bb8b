package launcher.novel.launcher.app.setting.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solririo.setting.preferences.preferences.prefs.MDPrefView;

import java.io.FileOutputStream;
import java.time.Duration;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.TestHost;
import launcher.novel.launcher.app.gesture.AppChooserActivity;
import launcher.novel.launcher.app.notification.NotificationHost;
import launcher.novel.launcher.app.setting.SettingsActivity;
import launcher.novel.launcher.app.setting.SettingsActivityTest;
import launcher.novel.launcher.app.v2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.LauncherState;

/**
 * The gestures page: a gesture is given an app (or a function) in the chooser the row opens, and
 * the desktop does it when the user makes the gesture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class SettingGestureTest {

    /** Opens the chooser of a gesture row from the launcher's settings. */
    private static AppChooserActivity chooserOf(int rowId, String key) throws Exception {
        // The gestures page must be open before the row ids below can be found.
        SettingsActivity settings = SettingsActivityTest.openSettings();
        SettingsActivityTest.open(settings, R.id.gestures);
        return chooserOf(settings, rowId, key);
    }

    /** Opens the chooser of a row of the open gestures page. */
    private static AppChooserActivity chooserOf(SettingsActivity settings, int rowId, String key) {
        settings.findViewById(rowId).performClick();
        Intent intent = SettingsActivityTest.nextStarted(settings, AppChooserActivity.class);
        // The chooser learns which gesture it sets only from this extra, so a row wired to the
        // wrong key fails here.
        assertEquals(key, intent.getStringExtra("preference_key"));
        // setup() runs create, start and resume, so appsList and functionsList are filled before
        // an entry is chosen.
        return Robolectric.buildActivity(AppChooserActivity.class, intent).setup().get();
    }

    /** Taps the entry of a chooser list that shows the text. */
    private static void choose(ListView list, String text) {
        // The list is not inside a laid-out window, so it is measured and laid out by hand.
        // Without this it has no children and no entry is found. Only rows that fit in the 2000 px
        // height are made and can be chosen.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 600, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text.contentEquals(((TextView) row.findViewById(R.id.title)).getText())) {
                // getChildAt counts the rows on screen, so the first visible position is added to
                // get the adapter position.
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                // Lets the work posted by the click run, such as the save and the chooser's
                // finish.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no entry " + text);
    }

    /** A quick vertical fling over the middle of the home screen. */
    private static void fling(Launcher launcher, int dy) {
        View layer = launcher.dragLayer;
        float x = layer.getWidth() / 2f;
        // Starts dy/2 above the middle so the stroke is centred. For dy = 300 it starts 150 px
        // above the middle and ends 150 px below it.
        float y = layer.getHeight() / 2f - dy / 2f;
        long t = SystemClock.uptimeMillis();
        layer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Five moves 10 ms apart, each dy/5 further (60 px for dy = 300), then the up at 60 ms.
        for (int i = 1; i <= 5; i++) {
            layer.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + i * dy / 5f, 0));
        }
        layer.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Lets the gesture's posted work and any animation it starts run before the result is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void swipeDownSetToAnAppStartsItFromTheDesktop() throws Exception {
        AppChooserActivity chooser = chooserOf(R.id.gesture_swipe_down, "pref_gesture_swipe_down");
        choose(chooser.appsList, "Camera");

        Launcher launcher = SettingsActivityTest.backToLauncher();
        // Empties the starts left over from the settings, so the next one read is the fling's.
        while (shadowOf(launcher).getNextStartedActivity() != null) {
            // drained
        }
        // A positive dy moves down the screen, which is a swipe down.
        fling(launcher, 300);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.example.camera.Camera", started.getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachRowShowsTheAppChosenForIt() throws Exception {
        // Two apps with labels of their own, so each row's summary names only the app chosen for
        // it.
        TestHost.installApp(RuntimeEnvironment.getApplication(), "com.example.maps", "com.example.maps.Trails", "Trail Maps");
        TestHost.installApp(RuntimeEnvironment.getApplication(), "com.example.memo", "com.example.memo.Pad", "Memo Pad");
        SettingsActivity settings = SettingsActivityTest.openSettings();
        SettingsActivityTest.open(settings, R.id.gestures);
        choose(chooserOf(settings, R.id.gesture_swipe_down, "pref_gesture_swipe_down").appsList, "Trail Maps");
        choose(chooserOf(settings, R.id.gesture_double_tap, "pref_gesture_desktop_double_tap").appsList, "Memo Pad");

        // back on the settings home, the gestures page is opened again and shows what was chosen
        settings.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsActivityTest.open(settings, R.id.gestures);
        assertEquals("Trail Maps", ((MDPrefView) settings.findViewById(R.id.gesture_swipe_down)).summaryView.getText().toString());
        assertEquals("Memo Pad", ((MDPrefView) settings.findViewById(R.id.gesture_double_tap)).summaryView.getText().toString());
        // The target directory must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/settings-gestures.png")) {
            NotificationHost.draw(settings.getWindow().getDecorView()).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        settings.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void swipeUpSetToNothingNoLongerOpensTheDrawer() throws Exception {
        AppChooserActivity chooser = chooserOf(R.id.gesture_swipe_up, "pref_gesture_swipe_up");
        choose(chooser.functionsList, "Nothing");
        // Choosing an entry finishes the chooser.
        assertTrue(chooser.isFinishing());

        Launcher launcher = SettingsActivityTest.backToLauncher();
        // A negative dy is a swipe up. With Nothing chosen, the launcher stays in NORMAL.
        fling(launcher, -300);
        assertTrue(launcher.isInState(LauncherState.NORMAL));
    }
}
