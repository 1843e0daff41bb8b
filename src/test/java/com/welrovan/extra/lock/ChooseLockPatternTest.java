/*
 * Drives the pattern-choosing screen through Robolectric as a user would, from the launcher and
 * its hidden-apps screen to the settings page and the ChooseLockPattern activity it starts for a
 * result. draw turns dot indices into touch events on LockPatternView, and header reads the
 * screen's prompt, so each step is checked against a string resource. The saved pattern and the
 * lock switch are read back from the default SharedPreferences. openHideAppSettings, header and
 * draw are package-visible so the unlock tests reuse the same steps.
 */
package com.welrovan.extra.lock;

import static com.welrovan.extra.hideapp.HideAppsShowActivityTest.openFromDrawerMenu;
import static com.welrovan.extra.hideapp.HideAppsShowActivityTest.start;
import static com.welrovan.extra.hideapp.HideAppsShowActivityTest.startLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.welrovan.extra.hideapp.HideAppsShowActivity;

import java.time.Duration;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import unnamed.eg;

/**
 * Setting the unlock pattern of the hidden apps: from the hidden-apps settings
 * page, a pattern of fewer than four dots and a confirmation that does not match are refused, the
 * confirmed one is saved; and the screen keeps the first pattern over a restart of the activity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class ChooseLockPatternTest {

    /**
     * Empties eg.testPurchases after every test, so what one test adds there is not seen by the
     * next.
     */
    @After
    public void tearDown() {
        eg.testPurchases.clear();
    }

    @Test
    public void setsPatternFromHiddenAppsSettings() throws Exception {
        TestHost.installApps();
        TestHost.buyPrime();
        Launcher launcher = startLauncher();
        HideAppsShowActivity hidden = openFromDrawerMenu(launcher);
        SettingsActivity settings = openHideAppSettings(launcher, hidden);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);

        // Locking needs a pattern: the switch stays off and the pattern screen opens.
        View lockSwitch = settings.findViewById(R.id.pref_lock_hidden_apps);
        // The first click comes with no pattern saved: the switch preference must stay false, and
        // the settings page starts the pattern screen for result code 1102 instead.
        lockSwitch.performClick();
        assertFalse(prefs.getBoolean("pref_lock_hidden_apps", false));
        IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(1102, pick.requestCode);
        // The pattern screen is built from the very intent the settings page started, so it gets
        // the same extras.
        ChooseLockPattern lock = Robolectric.buildActivity(ChooseLockPattern.class, pick.intent).setup().get();
        assertEquals(lock.getString(R.string.lock_pattern_intro_header), header(lock));

        // Three dots are refused, and the header reports the minimum of four, which is passed as
        // the format argument of the too-short string.
        draw(lock.lockPatternView, 0, 1, 2);
        assertEquals(lock.getString(R.string.lock_pattern_too_short_header, 4), header(lock));
        // Advances the main looper two seconds so any delayed reset of the refused drawing runs
        // before the next one starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Five dots are accepted as the first pattern, and the screen then asks for the same
        // pattern again.
        draw(lock.lockPatternView, 0, 1, 2, 5, 8);
        assertEquals(lock.getString(R.string.lock_pattern_confirm_header), header(lock));
        // A confirmation that differs from the first pattern shows the wrong header and display
        // mode; after two seconds of looper time the view is empty again and nothing has been
        // stored.
        draw(lock.lockPatternView, 0, 1, 2, 5);
        assertEquals(lock.getString(R.string.lock_pattern_confirm_wrong_header), header(lock));
        assertEquals(LockPatternView.DISPLAY_MODE_WRONG, lock.lockPatternView.displayMode);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(lock.lockPatternView.pattern.isEmpty());
        assertEquals("", prefs.getString("pref_unlock_pattern", ""));

        // Repeating the first pattern confirms it, and the tv_confirm click then finishes the
        // screen with RESULT_OK. The dots are stored as one-based digits, so 0, 1, 2, 5, 8 becomes
        // "12369".
        draw(lock.lockPatternView, 0, 1, 2, 5, 8);
        assertEquals(lock.getString(R.string.lock_pattern_confirmed_header), header(lock));
        TextView confirm = lock.findViewById(R.id.tv_confirm);
        assertEquals(lock.getString(R.string.confirm), confirm.getText().toString());
        confirm.performClick();
        assertTrue(lock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());
        assertEquals("12369", prefs.getString("pref_unlock_pattern", null));

        // With the pattern saved the switch turns the lock on.
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, null);
        // The result is handed back to the settings page first; with a pattern now in the
        // preferences, the second click turns the switch preference true.
        lockSwitch.performClick();
        assertTrue(prefs.getBoolean("pref_lock_hidden_apps", false));
    }

    @Test
    public void firstPatternOutlivesRecreationAndBackStartsOver() throws Exception {
        // Built directly with only the request-code extra, without going through the settings
        // page; the first pattern is drawn before the recreation.
        ActivityController<ChooseLockPattern> controller = Robolectric.buildActivity(ChooseLockPattern.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), ChooseLockPattern.class)
                        .putExtra("extra_requestcode_tag", 1102)).setup();
        draw(controller.get().lockPatternView, 6, 3, 0, 1);

        // The screen is made again (a turn of the phone): the first pattern is kept.
        controller.recreate();
        // recreate replaces the activity instance, so controller.get() must be read again. The new
        // instance opens at the confirm step and accepts the same four dots as a match.
        ChooseLockPattern lock = controller.get();
        assertEquals(lock.getString(R.string.lock_pattern_confirm_header), header(lock));
        draw(lock.lockPatternView, 6, 3, 0, 1);
        assertEquals(lock.getString(R.string.lock_pattern_confirmed_header), header(lock));

        // Back while confirming drops the pattern and starts over; nothing is saved.
        lock.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A back key at the confirm step is consumed: the activity stays alive, goes back to the
        // intro header and takes the next drawing as a new first pattern, while the preference
        // stays empty.
        assertFalse(lock.isFinishing());
        assertEquals(lock.getString(R.string.lock_pattern_intro_header), header(lock));
        draw(lock.lockPatternView, 0, 1, 2, 5);
        assertEquals(lock.getString(R.string.lock_pattern_confirm_header), header(lock));
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(lock).getString("pref_unlock_pattern", ""));
    }

    // ---- the user's steps, shared with the unlock tests ----

    /** The hidden-apps screen's settings button: the launcher opens the hidden-apps settings page. */
    static SettingsActivity openHideAppSettings(Launcher launcher, HideAppsShowActivity hidden) {
        // The main looper is drained after the click so the launcher's response has run before
        // start takes SettingsActivity from it.
        hidden.findViewById(R.id.hide_app_notify_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsActivity settings = start(launcher, SettingsActivity.class);
        // Polls the started-activity queue until it is empty, so intents the settings page starts
        // at creation are not read as the result of a test's next action.
        while (shadowOf(settings).getNextStartedActivity() != null) {
            // the settings' own start-up screens are set aside
        }
        return settings;
    }

    static String header(ChooseLockPattern lock) {
        return ((TextView) lock.findViewById(R.id.headerText)).getText().toString();
    }

    /** A finger through the given dots (0 to 8, row by row) and up. */
    static void draw(LockPatternView view, int... dots) {
        // All events share one down time, and each later point is 10 ms after the one before. The
        // up event comes 10 ms after the last point, at the same position.
        long t = SystemClock.uptimeMillis();
        float x = 0;
        float y = 0;
        for (int i = 0; i < dots.length; i++) {
            // Each dot is hit at the centre of its cell, in column dots[i] % 3 and row dots[i] /
            // 3; dot 5 lands at paddingLeft + 2.5 squareWidth and paddingTop + 1.5 squareHeight.
            x = view.getPaddingLeft() + (dots[i] % 3) * view.squareWidth + view.squareWidth / 2;
            y = view.getPaddingTop() + (dots[i] / 3) * view.squareHeight + view.squareHeight / 2;
            // The first point is ACTION_DOWN and every other one is ACTION_MOVE, so the whole
            // drawing is one gesture.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10,
                    i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + dots.length * 10, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper lets the view's listener and any posted work finish before the
        // caller checks the header.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
