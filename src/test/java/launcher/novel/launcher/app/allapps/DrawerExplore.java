package launcher.novel.launcher.app.allapps;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.TestHost;
import unnamed.LauncherState;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class DrawerExplore {
    @Test
    public void explore() throws Exception {
        TestHost.installApps();
        if (System.getenv("HORIZ") != null || true) android.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit().putString("pref_drawer_style", "horizontal").commit();
        Launcher launcher = TestHost.startLauncher();
        while (shadowOf(launcher).getNextStartedActivity() != null) { }
        View root = launcher.getWindow().getDecorView();
        System.out.println("controllers=" + launcher.dragLayer.controllers.length + " state=" + launcher.stateManager.state + " normal=" + LauncherState.NORMAL
            + " dlvis=" + launcher.dragLayer.getVisibility() + " shown=" + launcher.dragLayer.isShown() + " loc=" + launcher.dragLayer.getWidth());
        long t = SystemClock.uptimeMillis();
        MotionEvent d = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 360, 900, 0);
        System.out.println("ctl down " + launcher.allAppsController.onControllerInterceptTouchEvent(d));
        MotionEvent m = MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 360, 700, 0);
        System.out.println("ctl move " + launcher.allAppsController.onControllerInterceptTouchEvent(m) + " inNormal=" + launcher.isInState(LauncherState.NORMAL));
        System.out.println("dl down " + launcher.dragLayer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 360, 900, 0)) + " active=" + launcher.dragLayer.activeController);
        System.out.println("dl move " + launcher.dragLayer.dispatchTouchEvent(MotionEvent.obtain(t, t+20, MotionEvent.ACTION_MOVE, 360, 700, 0)) + " active=" + launcher.dragLayer.activeController);
        System.out.println("dl up " + launcher.dragLayer.dispatchTouchEvent(MotionEvent.obtain(t, t+40, MotionEvent.ACTION_UP, 360, 200, 0)) + " active=" + launcher.dragLayer.activeController);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        System.out.println("after manual: state=" + launcher.stateManager.state + " progress=" + launcher.allAppsController.progress);
        swipe(launcher.dragLayer, 360, 1250, 60);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        System.out.println("state overview=" + launcher.isInState(LauncherState.OVERVIEW) + " progress=" + launcher.allAppsController.progress
            + " appsView vis=" + launcher.appsView.getVisibility() + " ty=" + launcher.appsView.getTranslationY());
        print(launcher.appsView, "");
        screenshot(root, "target/drawer-open.png");
        View icon = find(launcher.appsView);
        if (icon != null) {
            icon.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(launcher).getNextStartedActivity();
            System.out.println("tapped " + icon + " -> " + next);
        }
    }

    static void swipe(View v, float x, float y1, float y2) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y1, 0));
        for (int i = 1; i <= 10; i++) {
            float y = y1 + (y2 - y1) * i / 10f;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y2, 0));
    }

    static View find(View v) {
        if (v instanceof BubbleTextView && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    static void print(View view, String indent) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try { id = " #" + view.getResources().getResourceEntryName(view.getId()); } catch (Exception e) { id = " #" + view.getId(); }
        }
        String text = view instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + " [" + view.getLeft() + "," + view.getTop() + "-" + view.getRight() + "," + view.getBottom() + "]"
            + (view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " GONE" : " INVISIBLE"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }

    static void screenshot(View root, String path) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(path);
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
