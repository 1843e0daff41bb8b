package launcher.novel.launcher.app.setting.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.setting.SettingsActivity;
import launcher.novel.launcher.app.setting.SettingsActivityTest;
import launcher.novel.launcher.app.v2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.FontLoader;
import unnamed.LauncherState;

/**
 * The look and feel page: the font picked for the labels shows on the launcher.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class SettingLookFeelTest {

    @Test
    public void fontPickedInSettingsShowsInTheDrawer() throws Exception {
        SettingsActivity settings = SettingsActivityTest.openSettings();
        SettingsActivityTest.open(settings, R.id.look_feel);
        settings.findViewById(R.id.select_font).performClick();
        SettingsActivityTest.pick(ShadowDialog.getLatestDialog().findViewById(R.id.recycler), "MONOSPACE (bold)");
        // The picked entry is stored as this semicolon-separated string under FontLoader.KEY_FONT.
        assertEquals("MONOSPACE;BOLD;system;null;null;", android.preference.PreferenceManager
                .getDefaultSharedPreferences(settings).getString(FontLoader.KEY_FONT, null));

        Launcher launcher = SettingsActivityTest.backToLauncher();
        // Goes to overview without animation, then idles so the drawer is laid out with the stored
        // font.
        launcher.stateManager.goToState(LauncherState.OVERVIEW, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Compared by identity: the ruler's paint holds the system MONOSPACE instance itself.
        assertSame(Typeface.MONOSPACE, launcher.appsView.rulerView.paint.getTypeface());
    }
}
