package launcher.novel.launcher.app.editmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import launcher.novel.launcher.app.Gestures;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.TestHost;
import launcher.novel.launcher.app.v2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.LauncherState;

/**
 * The edit mode of the desktop (J19): a long press on empty space shows the pages with the
 * buttons for wallpaper, widgets, settings and adding apps; pages are added and deleted there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class EditModeTest {

    static void dump(View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + (v.getId() > 0x7f000000 ? " #" + v.getResources().getResourceEntryName(v.getId()) : " id=" + v.getId()) + (v instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) v).getText() + "\"" : "") + " [" + v.getLeft() + "," + v.getTop() + "-" + v.getRight() + "," + v.getBottom() + "] vis=" + v.getVisibility() + " a=" + v.getAlpha() + " s=" + v.getScaleX());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }

    static void shot(View root, String path) throws Exception {
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(b));
        new java.io.File("target").mkdirs();
        try (java.io.FileOutputStream o = new java.io.FileOutputStream(path)) { b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o); }
    }

    @Test
    public void explore() throws Exception {
        TestHost.installApps();
        Launcher launcher = TestHost.startLauncher();
        Gestures.touch(launcher, MotionEvent.ACTION_DOWN, 360, 800);
        System.out.println("active " + launcher.dragLayer.activeController + " ws touchState " + launcher.workspace.touchState + " empty " + launcher.workspace.isOnEmptySpace(MotionEvent.obtain(0, 0, 0, 360, 800, 0)) + " alpha " + launcher.workspace.getChildAt(0).getAlpha());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        System.out.println("state after hold " + launcher.stateManager.state.index + " touchState " + launcher.workspace.touchState);
        Gestures.touch(launcher, MotionEvent.ACTION_UP, 360, 800);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("state " + launcher.stateManager.state.index);
        dump(launcher.dragLayer, "");
        shot(launcher.getWindow().getDecorView(), "target/editmode.png");
    }
}
