package launcher.novel.launcher.app.setting.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midelor.colorpicker.ui.ColorPickerSwatch;

import java.util.ArrayList;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.allapps.AllAppsContainerView;
import launcher.novel.launcher.app.setting.SettingGridPaddingActivity;
import launcher.novel.launcher.app.setting.SettingsActivity;
import launcher.novel.launcher.app.setting.SettingsActivityTest;
import launcher.novel.launcher.app.v2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ColorPickerDialog;
import unnamed.ContextUtils;
import unnamed.LauncherState;

/**
 * The drawer settings page: background, style, grid and scroll bar colour, each changed as the
 * user changes it and seen in the launcher's drawer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class SettingDrawerTest {

    private static SettingsActivity openDrawerPage() throws Exception {
        SettingsActivity settings = SettingsActivityTest.openSettings();
        SettingsActivityTest.open(settings, R.id.drawer);
        return settings;
    }

    @Test
    public void backgroundPickedInSettingsPaintsTheDrawer() throws Exception {
        SettingsActivity settings = openDrawerPage();
        settings.findViewById(R.id.drawer_background_color).performClick();
        // The entry is picked by its label in the dialog's list.
        SettingsActivityTest.pick(ShadowDialog.getLatestDialog().findViewById(R.id.recycler), "Light");
        assertEquals("Light", ContextUtils.getBackgroundType(settings));

        Launcher launcher = SettingsActivityTest.backToLauncher();
        AllAppsContainerView drawer = launcher.appsView;
        int dark = ((ColorDrawable) drawer.getBackground()).getColor();
        // Set without animation, so the state applies at once.
        launcher.stateManager.goToState(LauncherState.OVERVIEW, false);
        shadowOf(Looper.getMainLooper()).idle();
        int light = ((ColorDrawable) drawer.getBackground()).getColor();
        // Blue byte and alpha must both exceed 0xC0 (192): 0xF2FFFFFF passes, while a dark
        // 0xFF202020 fails on blue.
        assertTrue("light " + Integer.toHexString(light), (light & 0xFF) > 0xC0 && (light >>> 24) > 0xC0);
    }

    @Test
    public void horizontalStylePicksPagesAndDropsTheNativeScrollbar() throws Exception {
        SettingsActivity settings = openDrawerPage();
        SettingDrawer page = (SettingDrawer) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Native is picked first so the switch to horizontal pages is seen to replace it with
        // none.
        SettingsActivityTest.pickInSpinner(page.getBinding().scrollbarPref, "Native");
        SettingsActivityTest.pickInSpinner(page.getBinding().drawerStylePref, "Horizontal pages");
        assertEquals("none", ContextUtils.getScrollbarStyle(settings));
        // In horizontal style the scroll bar row keeps only two entries.
        assertEquals(2, page.getBinding().scrollbarPref.entries.length);

        Launcher launcher = SettingsActivityTest.backToLauncher();
        launcher.stateManager.goToState(LauncherState.OVERVIEW, false);
        shadowOf(Looper.getMainLooper()).idle();
        // A static field, so it keeps its value across tests in the same process.
        assertTrue(AllAppsContainerView.horizontalMode);
        assertEquals(View.VISIBLE, launcher.appsView.pagedLayout.getVisibility());
        // The paged layout takes the place of the vertical list.
        assertEquals(View.GONE, launcher.appsView.recyclerView.getVisibility());
    }

    @Test
    public void drawerGridPickedInSettingsShowsInTheDrawer() throws Exception {
        SettingsActivity settings = openDrawerPage();
        settings.findViewById(R.id.pref_drawer_grid_size).performClick();
        Intent intent = SettingsActivityTest.nextStarted(settings, SettingGridPaddingActivity.class);
        // Type 1 is the drawer grid, and its margin controls are hidden.
        assertEquals(1, intent.getIntExtra("display_type", -1));
        SettingGridPaddingActivity grid = Robolectric.buildActivity(SettingGridPaddingActivity.class, intent).setup().get();
        assertEquals(View.GONE, grid.binding.marginContainer.getVisibility());
        // Progress 1 over the base of 4 gives 5 columns, as on the desktop page.
        grid.binding.columnSeekBar.setProgress(1);

        Launcher launcher = SettingsActivityTest.backToLauncher();
        assertEquals(5, launcher.deviceProfile.drawerColumnCount);
        assertEquals(5, ((androidx.recyclerview.widget.GridLayoutManager)
                launcher.appsView.recyclerView.getLayoutManager()).getSpanCount());
    }

    @Test
    public void scrollbarColourPickedFromThePalette() throws Exception {
        SettingsActivity settings = openDrawerPage();
        settings.findViewById(R.id.scrollbar_color).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is a platform fragment, so it is found through getFragmentManager, not the
        // support manager.
        ColorPickerDialog picker = (ColorPickerDialog) settings.getFragmentManager().findFragmentByTag("colordialog_null");
        ArrayList<ColorPickerSwatch> swatches = new ArrayList<>();
        collect(picker.palette, swatches);
        // One swatch per preset colour.
        assertEquals(ColorPickerDialog.PRESET_COLORS.length, swatches.size());
        ColorPickerSwatch swatch = swatches.get(2);
        swatch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The advanced picker opens on the swatch's colour; Done hands it to the row.
        androidx.appcompat.app.AlertDialog advanced = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Done on the advanced picker keeps the swatch's colour.
        advanced.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The defaults would fail the checks (true for auto colour, 0 for the colour), so a key
        // that was never written does not pass.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("pref_drawer_auto_scrollbar_color", true));
        assertEquals(swatch.color, PreferenceManager.getDefaultSharedPreferences(settings).getInt("pref_drawer_scrollbar_color", 0));
        SettingDrawer page = (SettingDrawer) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The row's own swatch shows the picked colour too.
        assertEquals(swatch.color, page.getBinding().scrollbarColorPref.swatch.color);
    }

    private static void collect(View view, ArrayList<ColorPickerSwatch> out) {
        if (view instanceof ColorPickerSwatch) {
            out.add((ColorPickerSwatch) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
