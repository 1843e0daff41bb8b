package launcher.novel.launcher.app.notification;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import launcher.novel.launcher.app.TestHost;
import launcher.novel.launcher.app.setting.SettingsActivity;
import launcher.novel.launcher.app.v2.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class BadgeScreensExploreTest {
    @Test
    public void explore() throws Exception {
        TestHost.installApps();
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        drain(settings);
        shot(settings, "settings");
        settings.findViewById(R.id.notification_badge).performClick();
        idle();
        shot(settings, "settingbadges");
        printTree(settings.getWindow().getDecorView(), "");
        settings.findViewById(R.id.pref_notification_badge_apps).performClick();
        idle();
        Intent i = shadowOf(settings).getNextStartedActivity();
        System.out.println("STARTED " + i);
        Activity list = Robolectric.buildActivity(com.midelor.notify.badge.setting.NotificationBadgeActivity.class, i).setup().get();
        idle();
        shot(list, "badgelist");
        printTree(list.getWindow().getDecorView(), "");
        Activity style = Robolectric.buildActivity(com.midelor.notify.badge.setting.BadgeSettingActivity.class).setup().get();
        idle();
        shot(style, "badgestyle");
        Activity gmail = Robolectric.buildActivity(com.midelor.notify.badge.setting.GmailSettingActivity.class).setup().get();
        idle();
        shot(gmail, "gmail");
        printTree(gmail.getWindow().getDecorView(), "");
        Activity guide = Robolectric.buildActivity(com.midelor.notify.badge.NotifyGuideActivity.class).setup().get();
        idle();
        shot(guide, "guide");
        printTree(guide.getWindow().getDecorView(), "");
    }

    static void drain(Activity a) { while (shadowOf(a).getNextStartedActivity() != null) { } }
    static void idle() throws Exception { TestHost.waitForLoader(); }

    static void shot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    static void printTree(View view, String indent) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try { id = " #" + view.getResources().getResourceEntryName(view.getId()); } catch (Exception e) { id = " #" + view.getId(); }
        }
        String text = view instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text
                + " [" + view.getLeft() + "," + view.getTop() + "-" + view.getRight() + "," + view.getBottom() + "]"
                + (view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " GONE" : " INVISIBLE"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTree(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
