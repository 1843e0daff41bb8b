package launcher.novel.launcher.app.widget;

import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.TestHost;
import launcher.novel.launcher.app.v2.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class WidgetsExplore {

    @Test
    public void explore() throws Exception {
        TestHost.installApps();
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName("com.example.clock", "com.example.clock.ClockWidget");
        info.providerInfo = new ActivityInfo();
        info.providerInfo.packageName = "com.example.clock";
        info.providerInfo.name = "com.example.clock.ClockWidget";
        info.providerInfo.applicationInfo = RuntimeEnvironment.getApplication().getPackageManager()
                .getApplicationInfo("com.example.clock", 0);
        info.label = "Clock widget";
        info.providerInfo.nonLocalizedLabel = "Clock widget";
        info.minWidth = 200;
        info.minHeight = 100;
        info.resizeMode = AppWidgetProviderInfo.RESIZE_BOTH;
        info.widgetCategory = AppWidgetProviderInfo.WIDGET_CATEGORY_HOME_SCREEN;
        shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).addInstalledProvidersForProfile(android.os.Process.myUserHandle(), info);
        shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).addInstalledProvider(info);

        Launcher launcher = TestHost.startLauncher();
        View root = launcher.getWindow().getDecorView();
        ((org.robolectric.shadows.ShadowAppWidgetHost) org.robolectric.shadow.api.Shadow.extract(launcher.listeningController)).setAppWidgetIdToAllocate(7);
        longPress(root, 360, 800);
        System.out.println("state after long press: " + launcher.stateManager.state);
        System.out.println("overview visible: " + launcher.overviewPanel.getVisibility() + " alpha " + launcher.overviewPanel.getAlpha());
        View button = launcher.findViewById(R.id.widget_button);
        int[] loc = new int[2];
        button.getLocationInWindow(loc);
        System.out.println("button at " + loc[0] + "," + loc[1] + " shown " + button.isShown());
        button.performClick();
        TestHost.waitForLoader();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        printTree(launcher.dragLayer, "");
        WidgetsFullSheet sheet = null;
        for (int i = 0; i < launcher.dragLayer.getChildCount(); i++) {
            if (launcher.dragLayer.getChildAt(i) instanceof WidgetsFullSheet) sheet = (WidgetsFullSheet) launcher.dragLayer.getChildAt(i);
        }
        System.out.println("sheet " + sheet);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        java.io.File png = new java.io.File("target/sheet.png");
        png.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("png " + png.getAbsolutePath());
        // find cell of "Clock widget"
        View cell = find(sheet, "Clock widget");
        System.out.println("cell " + cell);
        int[] cl = new int[2];
        cell.getLocationInWindow(cl);
        float x = cl[0] + cell.getWidth() / 2f, y = cl[1] + 100;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        System.out.println("drag active " + launcher.dragController.isDragActive());
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000 + i * 20, MotionEvent.ACTION_MOVE, x + (200 - x) * i / 10, y + (700 - y) * i / 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, 200, 700, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        System.out.println("pending " + launcher.pendingRequestArgs + " " + launcher.pendingActivityResult);
        org.robolectric.shadows.ShadowActivity.IntentForResult bind = shadowOf(launcher).getNextStartedActivityForResult();
        System.out.println("next started " + bind);
        int id = bind.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        shadowOf(AppWidgetManager.getInstance(launcher)).bindAppWidgetId(id, info.provider);
        System.out.println("loading " + launcher.workspaceLoading + " args " + launcher.pendingRequestArgs.getWidgetId() + " cell " + launcher.pendingRequestArgs.cellX + "," + launcher.pendingRequestArgs.cellY + " span " + launcher.pendingRequestArgs.spanX + "x" + launcher.pendingRequestArgs.spanY + " screen " + launcher.pendingRequestArgs.screenId + " cont " + launcher.pendingRequestArgs.container);
        shadowOf(launcher).receiveResult(bind.intent, android.app.Activity.RESULT_OK, new android.content.Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        printTree(launcher.dragLayer, "");
        android.database.Cursor c = launcher.getContentResolver().query(unnamed.FavoritesTable.CONTENT_URI, null, "itemType=4", null, null);
        while (c.moveToNext()) System.out.println("row " + android.database.DatabaseUtils.dumpCurrentRowToString(c));
        c.close();
        launcher.findViewById(R.id.drag_layer).getRootView().requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        launcher.novel.launcher.app.AppWidgetResizeFrame frame = null;
        for (int i = 0; i < launcher.dragLayer.getChildCount(); i++) {
            if (launcher.dragLayer.getChildAt(i) instanceof launcher.novel.launcher.app.AppWidgetResizeFrame) frame = (launcher.novel.launcher.app.AppWidgetResizeFrame) launcher.dragLayer.getChildAt(i);
        }
        System.out.println("frame " + frame);
        if (frame != null) {
            int[] fl = new int[2];
            frame.getLocationInWindow(fl);
            System.out.println("frame at " + fl[0] + "," + fl[1] + " " + frame.getWidth() + "x" + frame.getHeight());
            float rx = fl[0] + frame.getWidth() - 5, ry = fl[1] + frame.getHeight() / 2f;
            long t2 = SystemClock.uptimeMillis();
            root.dispatchTouchEvent(MotionEvent.obtain(t2, t2, MotionEvent.ACTION_DOWN, rx, ry, 0));
            for (int i = 1; i <= 10; i++) {
                root.dispatchTouchEvent(MotionEvent.obtain(t2, t2 + i * 20, MotionEvent.ACTION_MOVE, rx + 20 * i, ry, 0));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            float bx = fl[0] + frame.getWidth() / 2f, by = fl[1] + frame.getHeight() - 5;
            root.dispatchTouchEvent(MotionEvent.obtain(t2, t2 + 300, MotionEvent.ACTION_UP, rx + 200, ry, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            tap(root, 600, 500);
            c = launcher.getContentResolver().query(unnamed.FavoritesTable.CONTENT_URI, null, "itemType=4", null, null);
            while (c.moveToNext()) System.out.println("row after resize " + android.database.DatabaseUtils.dumpCurrentRowToString(c));
            c.close();
        }
        printTree(launcher.dragLayer, "");
    }

    static View find(View v, String text) {
        if (v instanceof WidgetCell && ((WidgetCell) v).widgetName.getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { View f = find(((ViewGroup) v).getChildAt(i), text); if (f != null) return f; }
        return null;
    }

    static void tap(View root, float x, float y) {
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    static void longPress(View root, float x, float y) {
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    public static void printTree(View view, String indent) {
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
                + (view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " GONE" : " INVISIBLE")
                + " a=" + view.getAlpha() + " ty=" + view.getTranslationY());
        if (view instanceof ViewGroup && !(view.getClass().getSimpleName().equals("AllAppsContainerView"))) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTree(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
