package launcher.novel.launcher.app.setting.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.CellLayout;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.TestHost;
import launcher.novel.launcher.app.IconSetting.IconLayoutActivity;
import launcher.novel.launcher.app.setting.SettingGridPaddingActivity;
import launcher.novel.launcher.app.setting.SettingsActivity;
import launcher.novel.launcher.app.setting.SettingsActivityTest;
import launcher.novel.launcher.app.setting.dock.DockBgSettingActivity;
import launcher.novel.launcher.app.v2.R;
import launcher.novel.launcher.app.widget.WidgetsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.HotseatBackground;

/**
 * The desktop settings page: the grid, the icon layout, the search bar placement and the dock
 * background, each changed as the user changes it and seen on the launcher when the user is back
 * on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class SettingDesktopTest {

    /** Opens the desktop page from the launcher's settings and taps one of its rows. */
    private static Intent tapDesktopRow(int rowId, Class<? extends Activity> target) throws Exception {
        SettingsActivity settings = SettingsActivityTest.openSettings();
        SettingsActivityTest.open(settings, R.id.desktop);
        settings.findViewById(rowId).performClick();
        // Skips other started activities and returns the one for target.
        return SettingsActivityTest.nextStarted(settings, target);
    }

    @Test
    public void gridPickedInSettingsShowsOnTheLauncher() throws Exception {
        Intent intent = tapDesktopRow(R.id.desktop_grid, SettingGridPaddingActivity.class);
        // The desktop page asks for display type 0, while the drawer page asks for 1.
        assertEquals(0, intent.getIntExtra("display_type", -1));
        SettingGridPaddingActivity grid = Robolectric.buildActivity(SettingGridPaddingActivity.class, intent).setup().get();
        // The bars run from 4 to 8 cells: 6 rows and 5 columns.
        grid.binding.rowSeekBar.setProgress(2);
        grid.binding.columnSeekBar.setProgress(1);
        // The label shows the cell count, not the bar's progress.
        assertEquals("5", grid.binding.columnLabel.getText().toString());

        Launcher launcher = SettingsActivityTest.backToLauncher();
        // Child 0 is the first desktop page; countX is columns and countY is rows.
        CellLayout page = (CellLayout) launcher.workspace.getChildAt(0);
        assertEquals(5, page.countX);
        assertEquals(6, page.countY);
    }

    @Test
    public void iconLayoutHidesTheDesktopLabels() throws Exception {
        Intent intent = tapDesktopRow(R.id.icon_layout_entry, IconLayoutActivity.class);
        IconLayoutActivity layout = Robolectric.buildActivity(IconLayoutActivity.class, intent).setup().get();
        // Turns the desktop labels off. Hidden labels stay in place but get a transparent colour,
        // which is what the check reads.
        layout.labelVisible.performClick();

        Launcher launcher = SettingsActivityTest.backToLauncher();
        BubbleTextView icon = WidgetsTest.find(launcher.workspace, BubbleTextView.class);
        assertNotNull(icon);
        assertEquals(Color.TRANSPARENT, icon.getCurrentTextColor());
    }

    @Test
    public void searchBarPlacedInTheDockShowsInTheDock() throws Exception {
        SettingsActivity settings = SettingsActivityTest.openSettings();
        SettingDesktop page = (SettingDesktop) SettingsActivityTest.open(settings, R.id.desktop);
        // The entry text must match exactly.
        SettingsActivityTest.pickInSpinner(page.getBinding().optionEntry, "Dock (below icons)");

        Launcher launcher = SettingsActivityTest.backToLauncher();
        View searchBar = launcher.hotseat.findViewById(R.id.search_content);
        assertNotNull(searchBar);
        assertEquals(View.VISIBLE, searchBar.getVisibility());
    }

    @Test
    public void dockBackgroundSwitchedOnShowsBehindTheDock() throws Exception {
        Intent intent = tapDesktopRow(R.id.dock_background, DockBgSettingActivity.class);
        ActivityController<DockBgSettingActivity> controller = Robolectric.buildActivity(DockBgSettingActivity.class, intent).setup();
        DockBgSettingActivity dock = controller.get();
        dock.bgEnableSwitch.setChecked(true);
        dock.findViewById(R.id.shape_round).performClick();
        // The dock screen is paused and stopped as when the user leaves it, before the launcher
        // comes back.
        controller.pause().stop();

        Launcher launcher = SettingsActivityTest.backToLauncher();
        assertTrue(launcher.hotseat.getBackground() instanceof HotseatBackground);
    }

    @Test
    public void searchProviderIsGoogleOnlyWhenTheGoogleAppIsThere() throws Exception {
        SettingsActivity settings = SettingsActivityTest.openSettings();
        SettingsActivityTest.open(settings, R.id.desktop);
        // With no Google app installed, the page stores the phone default.
        assertEquals("Phone default search", PreferenceManager.getDefaultSharedPreferences(settings)
                .getString("pref_desktop_search_provider", null));

        // The stored choice is removed so the page chooses again. commit writes at once, before
        // the page reopens.
        PreferenceManager.getDefaultSharedPreferences(settings).edit().remove("pref_desktop_search_provider").commit();
        TestHost.installApp(settings, "com.google.android.googlequicksearchbox", "com.google.android.Search", "Google");
        // Leaving and reopening the page makes it choose again, now with the Google app installed.
        settings.onBackPressed();
        SettingsActivityTest.open(settings, R.id.desktop);
        assertEquals("Google search", PreferenceManager.getDefaultSharedPreferences(settings)
                .getString("pref_desktop_search_provider", null));
    }
}
