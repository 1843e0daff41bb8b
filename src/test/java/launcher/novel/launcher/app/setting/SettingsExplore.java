package launcher.novel.launcher.app.setting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.TestHost;
import launcher.novel.launcher.app.v2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class SettingsExplore {

    static final Class<?>[] PAGES = {
            launcher.novel.launcher.app.setting.fragment.SettingDesktop.class,
            launcher.novel.launcher.app.setting.fragment.SettingDrawer.class,
            launcher.novel.launcher.app.setting.fragment.SettingFolder.class,
            launcher.novel.launcher.app.setting.fragment.SettingGesture.class,
            launcher.novel.launcher.app.setting.fragment.SettingSafe.class,
            launcher.novel.launcher.app.setting.fragment.SettingLookFeel.class,
            launcher.novel.launcher.app.setting.fragment.SettingNightMode.class,
            launcher.novel.launcher.app.setting.fragment.SettingCustomTime.class,
            launcher.novel.launcher.app.setting.fragment.SettingBadges.class,
            launcher.novel.launcher.app.setting.fragment.SettingAbout.class,
            launcher.novel.launcher.app.setting.fragment.SettingAdvanced.class,
            launcher.novel.launcher.app.setting.fragment.SettingAppearance.class,
            launcher.novel.launcher.app.setting.fragment.SettingHideAppSetting.class,
    };

    @Test
    public void explore() throws Exception {
        TestHost.installApps();
        Launcher launcher = TestHost.startLauncher();
        while (shadowOf(launcher).getNextStartedActivity() != null) { }
        launcher.findViewById(R.id.settings_button).performClick();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        System.out.println("started " + intent);
        int[] rows = {R.id.guide, R.id.desktop, R.id.drawer, R.id.folder, R.id.gestures, R.id.safe_privacy,
                R.id.look_feel, R.id.night_mode, R.id.notification_badge, R.id.about, R.id.advanced};
        for (int row : rows) {
            String name = launcher.getResources().getResourceEntryName(row);
            System.out.println("===== ROW " + name);
            try {
                androidx.fragment.app.FragmentActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                settings.findViewById(row).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                Intent next = shadowOf(settings).getNextStartedActivity();
                while (next != null && next.getComponent() != null && next.getComponent().getClassName().contains("BringToFront")) {
                    next = shadowOf(settings).getNextStartedActivity();
                }
                System.out.println("fragment " + settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
                System.out.println("started " + next);
                View root = settings.getWindow().getDecorView();
                printTree(root, "");
                screenshot(root, "target/page-" + name + ".png");
            } catch (Throwable t) {
                t.printStackTrace(System.out);
            }
        }
    }

    static void screenshot(View root, String path) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(path);
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    static void printTree(View view, String indent) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof android.widget.TextView
                ? " \"" + ((android.widget.TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text
                + " [" + view.getLeft() + "," + view.getTop() + "-" + view.getRight() + "," + view.getBottom() + "]"
                + (view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " GONE" : " INVISIBLE"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTree(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
