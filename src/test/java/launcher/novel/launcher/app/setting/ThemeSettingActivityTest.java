package launcher.novel.launcher.app.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.TestHost;
import launcher.novel.launcher.app.v2.R;
import launcher.novel.launcher.app.widget.WidgetsTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppComponentHolder;
import unnamed.IconPackManager;
import unnamed.IconShape;

/**
 * The icon screen reached from Look and feel: a shape picked there cuts the launcher's icons, and
 * an installed icon pack is offered and becomes the launcher's pack.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class ThemeSettingActivityTest {

    @After
    public void tearDown() {
        // The pack and shape names are kept for the whole process.
        IconPackManager.themePackageName = "";
        IconShape.current = null;
    }

    /**
     * Follows the user's path from the launcher, which stays stopped underneath so backToLauncher
     * can bring it back.
     */
    private static ThemeSettingActivity openIconScreen() throws Exception {
        SettingsActivity settings = SettingsActivityTest.openSettings();
        SettingsActivityTest.open(settings, R.id.look_feel);
        settings.findViewById(R.id.icon_style).performClick();
        Intent intent = SettingsActivityTest.nextStarted(settings, ThemeSettingActivity.class);
        return Robolectric.buildActivity(ThemeSettingActivity.class, intent).setup().get();
    }

    /** The alpha of the icon as drawn on a 100 x 100 bitmap, at the point. */
    private static int alphaAt(BubbleTextView icon, int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // The drawable is stretched to the whole bitmap, so coordinates are in a 100 x 100 square.
        // Its bounds stay changed afterwards.
        icon.icon.setBounds(0, 0, 100, 100);
        icon.icon.draw(new Canvas(bitmap));
        // The unsigned shift gives alpha as 0 to 255; a signed shift would turn 0xFF000000 into
        // -1.
        return bitmap.getPixel(x, y) >>> 24;
    }

    @Test
    public void circleShapeCutsTheLauncherIcons() throws Exception {
        ThemeSettingActivity screen = openIconScreen();
        screen.getBinding().shapeCircle.performClick();
        // Waits for the loader and then runs the work posted after the shape change.
        TestHost.waitForLoader();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Launcher launcher = SettingsActivityTest.backToLauncher();
        BubbleTextView icon = WidgetsTest.find(launcher.workspace, BubbleTextView.class);
        // A circle filling the icon: the middle of the left edge is covered, the corner is not.
        assertTrue(alphaAt(icon, 1, 50) > 200);
        assertEquals(0, alphaAt(icon, 3, 3));
    }

    @Test
    public void installedIconPackIsOfferedAndBecomesTheLaunchersPack() throws Exception {
        TestHost.installApp(org.robolectric.RuntimeEnvironment.getApplication(),
                "com.example.iconpack", "com.example.iconpack.Apply", "Round Icons");
        // The icon pack is offered because one of its activities answers this action.
        IntentFilter filter = new IntentFilter("org.adw.launcher.THEMES");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForActivity(new ComponentName("com.example.iconpack", "com.example.iconpack.Apply"), filter);
        ThemeSettingActivity screen = openIconScreen();
        screen.findViewById(R.id.icon_pack).performClick();
        SettingsActivityTest.pick(ShadowDialog.getLatestDialog().findViewById(R.id.recycler), "Round Icons");
        TestHost.waitForLoader();

        assertEquals("com.example.iconpack", IconPackManager.getThemePackageName(screen));
        // Both the stored pack name and the running icon cache must change.
        assertEquals("com.example.iconpack", AppComponentHolder.getInstance(screen).iconCache.themePackage);
    }
}
