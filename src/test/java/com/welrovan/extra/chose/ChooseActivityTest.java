/*
 * Exercises ChooseActivity, the app chooser, through the user steps HideAppsShowActivityTest
 * exposes: start the launcher, open the hidden-apps screen from the drawer menu, press edit, then
 * read and tap rows. The tests install TestHost's apps plus the labels in MORE so the list spans
 * many first letters. They check the row order, the RulerView's letter string, its tap and drag
 * scrolling, and the components returned under intent_key_apps. The folder test reaches the
 * chooser from the drawer menu's create-folder item instead, and there the result needs at least
 * two apps.
 */
package com.welrovan.extra.chose;

import static com.welrovan.extra.hideapp.HideAppsShowActivityTest.edit;
import static com.welrovan.extra.hideapp.HideAppsShowActivityTest.openFromDrawerMenu;
import static com.welrovan.extra.hideapp.HideAppsShowActivityTest.rows;
import static com.welrovan.extra.hideapp.HideAppsShowActivityTest.startLauncher;
import static com.welrovan.extra.hideapp.HideAppsShowActivityTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.extra.chose.views.RulerView;
import com.welrovan.extra.hideapp.HideAppsShowActivity;
import com.welrovan.extra.hideapp.HideAppsShowActivityTest;

import java.util.List;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.TestHost;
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
import org.robolectric.shadows.ShadowToast;

import unnamed.PreferenceHelper;
import unnamed.eg;

/**
 * The app chooser: the apps in alphabetical order with the chosen ones on top,
 * the A-Z ruler that scrolls the list, the choice it returns, and the apps it leaves out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class ChooseActivityTest {

    /**
     * Extra labels, each installed as com.example.<lowercase label> with a .Main activity, to give
     * the ruler more first letters.
     */
    static final String[] MORE = {"Weather", "Notes", "Maps", "Music", "Radio", "Settings", "Files",
            "Zoom", "Health", "Books", "Tv", "Drive"};

    @After
    public void tearDown() {
        // Runs after every test, so nothing one test put in testPurchases is still there in the
        // next.
        eg.testPurchases.clear();
    }

    @Test
    public void picksAppsFromAlphabeticalList() throws Exception {
        TestHost.installApps();
        for (String label : MORE) {
            String pkg = "com.example." + label.toLowerCase();
            TestHost.installApp(RuntimeEnvironment.getApplication(), pkg, pkg + ".Main", label);
        }
        TestHost.buyPrime();
        // The dialer is stored as package/class followed by ';' before the launcher starts, which
        // makes it the one app already chosen.
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString("hide_apps_pref_name",
                "pref_hide_apps", "com.example.phone/com.example.phone.Dialer;");
        HideAppsShowActivity hidden = openFromDrawerMenu(startLauncher());
        ChooseActivity chooser = edit(hidden);

        assertEquals(chooser.getString(R.string.hide_apps_choose_title),
                ((Toolbar) chooser.findViewById(R.id.toolbar)).getTitle().toString());
        // The chosen app on top, then the others from A to Z; the ruler has a mark for the chosen
        // ones and a letter for each first letter.
        List<String> shown = rows(chooser);
        // Phone comes first as the chosen app, then Books, Browser, Camera and Clock in A-Z order.
        assertEquals(List.of("Phone", "Books", "Browser", "Camera", "Clock"), shown.subList(0, 5));
        RulerView ruler = chooser.findViewById(R.id.ruler_view);
        // '1' is the ruler's mark for the chosen group, followed by each distinct first letter of
        // the installed labels in order.
        assertEquals("1BCDFGHMNRSTWZ", ruler.letters);

        // A touch on "H" scrolls the list to Health.
        touch(ruler, ruler.letters.indexOf('H'));
        // Health is now the first attached row, so the list scrolled to it.
        assertEquals("Health", rows(chooser).get(0));
        tapRow(chooser, "Health");
        // The row's CheckBox reflects the tap.
        assertTrue(mark(chooser, "Health").isChecked());

        chooser.findViewById(R.id.done).performClick();
        assertTrue(chooser.isFinishing());
        // The result lists the already chosen dialer first, then the newly chosen Health with its
        // .Main activity.
        List<ComponentName> chosen = shadowOf(chooser).getResultIntent().getParcelableArrayListExtra("intent_key_apps");
        assertEquals(List.of(new ComponentName("com.example.phone", "com.example.phone.Dialer"),
                new ComponentName("com.example.health", "com.example.health.Main")), chosen);
    }

    @Test
    @Config(qualifiers = "w360dp-h240dp-port-xhdpi")
    public void rulerScrollsByTheDragOnAShortScreen() throws Exception {
        // At 240dp high the ruler cannot show every letter, and the twelve further labels below
        // add letters to make the overflow larger.
        TestHost.installApps();
        for (String label : MORE) {
            String pkg = "com.example." + label.toLowerCase();
            TestHost.installApp(RuntimeEnvironment.getApplication(), pkg, pkg + ".Main", label);
        }
        for (String label : new String[]{"Alarm", "Email", "Ink", "Jazz", "Keep", "Lens", "Office", "Quiz", "Uber", "Voice", "Xray", "Yoga"}) {
            String pkg = "com.example." + label.toLowerCase();
            TestHost.installApp(RuntimeEnvironment.getApplication(), pkg, pkg + ".Main", label);
        }
        TestHost.buyPrime();
        ChooseActivity chooser = edit(openFromDrawerMenu(startLauncher()));
        RulerView ruler = chooser.findViewById(R.id.ruler_view);
        // More than 60 pixels of letters lie beyond the visible height, more than the 30-pixel
        // drag uses, so the drag is not clipped at the end.
        assertTrue(ruler.contentLength - ruler.availableHeight > 60);

        // A finger drags down the ruler in three steps of 10 pixels: the letters scroll by 30.
        float x = ruler.getWidth() / 2f;
        float y = ruler.getHeight() / 3f;
        long t = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 3; i++) {
            ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y + 10 * i, 0));
        }
        // The offset is negative for a downward drag, and the half-pixel tolerance absorbs float
        // rounding.
        assertEquals(-30f, ruler.scrollOffset, 0.5f);
    }

    @Test
    public void folderChooserLeavesHiddenAppsOutAndWantsTwoApps() throws Exception {
        TestHost.installApps();
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString("hide_apps_pref_name",
                "pref_hide_apps", "com.example.camera/com.example.camera.Camera;");
        Launcher launcher = startLauncher();
        PopupWindow menu = HideAppsShowActivityTest.drawerMenu(launcher);
        menu.getContentView().findViewById(R.id.create_folder).performClick();
        IntentForResult pick = shadowOf(launcher).getNextStartedActivityForResult();
        // The create-folder item starts the chooser for a result with request code 34. The test
        // builds the chooser from that same intent.
        assertEquals(34, pick.requestCode);
        ChooseActivity chooser = Robolectric.buildActivity(ChooseActivity.class, pick.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // There is no chosen group here, and Camera is absent because it is hidden.
        assertEquals(List.of("Browser", "Clock", "Gallery", "Messages", "Phone"), rows(chooser));
        tapRow(chooser, "Clock");
        chooser.findViewById(R.id.done).performClick();
        // One app is too few: the folder-limit toast shows and the chooser stays open.
        assertEquals(chooser.getString(R.string.new_drawer_folder_limit), ShadowToast.getTextOfLatestToast());
        assertFalse(chooser.isFinishing());

        tapRow(chooser, "Gallery");
        chooser.findViewById(R.id.done).performClick();
        assertTrue(chooser.isFinishing());
        // With two apps picked, the chooser finishes and returns both.
        assertEquals(2, shadowOf(chooser).getResultIntent().getParcelableArrayListExtra("intent_key_apps").size());
    }

    private static CheckBox mark(ChooseActivity chooser, String title) {
        // Searches only the attached rows, so the app must be on screen; a missing row fails the
        // test.
        RecyclerView list = chooser.findViewById(R.id.appList);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.contentEquals(((TextView) row.findViewById(R.id.title)).getText())) {
                return row.findViewById(R.id.mark);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** A finger on the ruler's entry at the given index. */
    private static void touch(RulerView ruler, int index) {
        // Each ruler entry is textSize plus itemSpacing tall, and the touch lands in the middle of
        // the entry below the top padding. With a pitch of 20 and top padding of 10, index 3 gives
        // y = 10 + 60 + 10 = 80.
        float pitch = ruler.textSize + ruler.itemSpacing;
        float y = ruler.getPaddingTop() + index * pitch + pitch / 2;
        long t = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, ruler.getWidth() / 2f, y, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, ruler.getWidth() / 2f, y, 0));
        // Idling lets the scroll started by the touch finish before rows are read.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
