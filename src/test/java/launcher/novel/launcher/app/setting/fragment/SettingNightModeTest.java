/*
 * Tests the night mode page and its schedule subpage through the SettingsActivityTest helpers,
 * choosing entries from the row dialogs and reading the pages' view bindings. AppCompatDelegate's
 * default night mode is process-wide static state, so tearDown resets it after every test. The
 * first test carries the chosen mode back to the launcher and checks the background colour that a
 * launcher dialog's theme resolves.
 */
package launcher.novel.launcher.app.setting.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatDelegate;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.setting.SettingsActivity;
import launcher.novel.launcher.app.setting.SettingsActivityTest;
import launcher.novel.launcher.app.v2.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.LauncherState;

/**
 * The night mode page: switched on, the settings turn dark and so do the launcher's own dialogs;
 * its schedule page keeps the times off until the schedule is switched on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class SettingNightModeTest {

    /**
     * Without this reset, a later test would start in whatever mode this one chose.
     */
    @After
    public void tearDown() {
        // The app-wide night mode outlives the test's activities.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void nightModeOnDarkensTheLauncherDialogs() throws Exception {
        SettingsActivity settings = SettingsActivityTest.openSettings();
        SettingNightMode page = (SettingNightMode) SettingsActivityTest.open(settings, R.id.night_mode);
        // With no choice made yet, the schedule row is disabled.
        assertFalse(page.getBinding().customTimeView.isEnabled());
        settings.findViewById(R.id.pref_night_mode_state).performClick();
        // The state row opens a dialog whose recycler lists the choices; picking one must change
        // the app-wide mode at once.
        SettingsActivityTest.pick(ShadowDialog.getLatestDialog().findViewById(R.id.recycler), "On");
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        Launcher launcher = SettingsActivityTest.backToLauncher();
        // Passing false switches to overview without animation, so idling the looper is enough to
        // settle it.
        launcher.stateManager.goToState(LauncherState.OVERVIEW, false);
        shadowOf(Looper.getMainLooper()).idle();
        launcher.findViewById(R.id.all_app_menu_icon).performClick();
        launcher.appsView.searchBar.menuPopup.popupWindow.getContentView().findViewById(R.id.drawer_style).performClick();
        Dialog style = ShadowDialog.getLatestDialog();
        assertTrue(style.isShowing());
        TypedValue background = new TypedValue();
        // Resolving colorBackground through the dialog's own context shows the theme it was built
        // with; luminance runs from 0 to 1, and below 0.2 counts as dark.
        style.getContext().getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        assertTrue("dark " + Integer.toHexString(background.data), Color.luminance(background.data) < 0.2f);
    }
    @Test
    public void followTheSystemEndsTheForcedDayMode() throws Exception {
        SettingsActivity settings = SettingsActivityTest.openSettings();
        SettingsActivityTest.open(settings, R.id.night_mode);
        // Opening the page is expected to leave day mode forced, so choosing to follow the system
        // is a real change.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        settings.findViewById(R.id.pref_night_mode_state).performClick();
        SettingsActivityTest.pick(ShadowDialog.getLatestDialog().findViewById(R.id.recycler), "Follow the system");
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void scheduleTimesOpenWithTheSwitchAndShowOnTheNightModePage() throws Exception {
        SettingsActivity settings = SettingsActivityTest.openSettings();
        SettingsActivityTest.open(settings, R.id.night_mode);
        settings.findViewById(R.id.pref_night_mode_state).performClick();
        SettingsActivityTest.pick(ShadowDialog.getLatestDialog().findViewById(R.id.recycler), "Follow the system");
        SettingNightMode night = (SettingNightMode) current(settings);
        // The darker surfaces and the schedule exclude each other.
        night.getBinding().enhancementView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(night.getBinding().customTimeView.isEnabled());
        night.getBinding().enhancementView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(night.getBinding().customTimeView.isEnabled());

        // The schedule page replaces the night mode page in the same container; its time entries
        // stay disabled until custom_time_state is switched on.
        SettingCustomTime schedule = (SettingCustomTime) SettingsActivityTest.open(settings, R.id.pref_night_mode_custom_time);
        assertFalse(schedule.getBinding().firstTimeEntry.isEnabled());
        settings.findViewById(R.id.custom_time_state).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(schedule.getBinding().firstTimeEntry.isEnabled());
        schedule.getBinding().firstTimeEntry.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The picker is set to 21:30 and confirmed as the first time; the second time keeps its
        // value, which the summary shows as 6:00.
        picker.updateTime(21, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        settings.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Looked up again because back puts the night mode page back in the container.
        night = (SettingNightMode) current(settings);
        assertEquals("21:30 - 6:00", night.getBinding().customTimeView.summary.toString());
        // With the schedule on, the darker surfaces row is disabled, the other side of the
        // exclusion checked above.
        assertFalse(night.getBinding().enhancementView.isEnabled());
    }

    private static androidx.fragment.app.Fragment current(SettingsActivity settings) {
        return settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
