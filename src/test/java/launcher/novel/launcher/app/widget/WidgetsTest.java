/*
 * Tests widget placement on the desktop end to end under Robolectric. setUp registers a fake
 * widget provider with the shadow AppWidgetManager and fixes the id the launcher's widget host
 * will hand out next. Each test opens a widget list, drags a preview onto the desktop, answers the
 * system bind request when one is made, and reads the stored rows from the launcher database. The
 * shared helpers wait for background work: openPicker for the loader, cell for the preview thread,
 * and widgetRows flushes the model before querying. restart builds a new home so the tests can
 * check what the loader restores.
 */
package launcher.novel.launcher.app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Looper;
import android.os.Process;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import launcher.novel.launcher.app.AppWidgetResizeFrame;
import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.CellLayout;
import launcher.novel.launcher.app.Gestures;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.TestHost;
import launcher.novel.launcher.app.popup.PopupContainerWithArrow;
import launcher.novel.launcher.app.v2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetHost;

import unnamed.FavoritesTable;
import unnamed.ItemInfo;
import unnamed.LongPressListener;

/**
 * Widgets on the desktop: the widget picker and the widget sheet of one app list the
 * widgets; one dragged to the desktop is bound, stored and shown, and its resize frame changes
 * its cells. The launcher's own widgets need no bind.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class WidgetsTest {

    /**
     * Provider component of the fake widget; answerBind binds the allocated id to it.
     */
    static final ComponentName CLOCK_WIDGET = new ComponentName("com.example.clock", "com.example.clock.ClockWidget");
    /** The id the widget service gives the launcher's next widget. */
    static final int WIDGET_ID = 7;

    private Launcher launcher;
    private AppWidgetProviderInfo clockWidget;

    /** The app offers a widget of 2 x 1 cells that can be resized both ways. */
    public static AppWidgetProviderInfo offerWidget(ComponentName provider, String label) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = provider;
        info.providerInfo = new ActivityInfo();
        info.providerInfo.packageName = provider.getPackageName();
        info.providerInfo.name = provider.getClassName();
        info.providerInfo.nonLocalizedLabel = label;
        info.providerInfo.applicationInfo = app.getPackageManager().getApplicationInfo(provider.getPackageName(), 0);
        // In the tests these sizes end up stored as a 2 x 1 span on this 360 x 640 dp screen.
        info.minWidth = 200;
        info.minHeight = 100;
        info.minResizeWidth = 100;
        info.minResizeHeight = 100;
        // RESIZE_BOTH lets the resize frame pull both horizontal and vertical borders.
        info.resizeMode = AppWidgetProviderInfo.RESIZE_BOTH;
        info.widgetCategory = AppWidgetProviderInfo.WIDGET_CATEGORY_HOME_SCREEN;
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // Registered both in the installed list and for the current user's profile, so queries
        // made either way return it.
        shadowOf(manager).addInstalledProvider(info);
        shadowOf(manager).addInstalledProvidersForProfile(Process.myUserHandle(), info);
        return info;
    }

    @Before
    public void setUp() throws Exception {
        TestHost.installApps();
        clockWidget = offerWidget(CLOCK_WIDGET, "Clock widget");
        // The provider is offered before the launcher starts; after that, the host's next id is
        // fixed to WIDGET_ID so stored rows can be asserted exactly.
        launcher = TestHost.startLauncher();
        ((ShadowAppWidgetHost) Shadow.extract(launcher.listeningController)).setAppWidgetIdToAllocate(WIDGET_ID);
    }

    @After
    public void tearDown() throws Exception {
        // Writes the model still has pending are flushed so they do not spill into the next test.
        TestHost.flushModel();
    }

    /** Opens the widget picker as the user does: long-press on the desktop, then Widgets. */
    public static WidgetsFullSheet openPicker(Launcher launcher) throws InterruptedException {
        // A long press at (600, 700) px on empty desktop, then release, opens the desktop options;
        // 500 ms of looper time lets them show.
        Gestures.longPress(launcher, 600, 700);
        Gestures.touch(launcher, MotionEvent.ACTION_UP, 600, 700);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        launcher.findViewById(R.id.widget_button).performClick();
        // The list is filled once the widgets are loaded.
        TestHost.waitForLoader();
        TestHost.flushModel();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Returns null if no sheet is attached under the drag layer.
        return find(launcher.dragLayer, WidgetsFullSheet.class);
    }

    /**
     * Depth-first search in child order, the root included; returns the first view of the type, or
     * null.
     */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static WidgetCell cell(View sheet, String label) {
        TextView name = Gestures.findText(sheet, TextView.class, label);
        assertNotNull("no widget " + label, name);
        // Relies on the label's TextView sitting directly inside the WidgetCell.
        WidgetCell cell = (WidgetCell) name.getParent();
        // The sheet lets a widget be dragged once its preview has loaded on the preview thread.
        for (int i = 0; i < 200 && cell.widgetImage.bitmap == null; i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return cell;
    }

    /** The widget rows of the launcher database, as "appWidgetId cellX,cellY spanXxspanY". */
    public static String widgetRows(Context context) {
        TestHost.flushModel();
        StringBuilder rows = new StringBuilder();
        // Only app widget rows are selected, ordered by _id; for example, one widget gives "7 0,3
        // 2x1;".
        try (Cursor c = context.getContentResolver().query(FavoritesTable.CONTENT_URI,
                new String[]{"appWidgetId", "cellX", "cellY", "spanX", "spanY"}, "itemType=?",
                new String[]{String.valueOf(ItemInfo.ITEM_TYPE_APPWIDGET)}, "_id")) {
            while (c.moveToNext()) {
                rows.append(c.getInt(0)).append(' ').append(c.getInt(1)).append(',').append(c.getInt(2))
                        .append(' ').append(c.getInt(3)).append('x').append(c.getInt(4)).append(';');
            }
        }
        return rows.toString();
    }

    /** The system's bind dialog: the user allows it, the service binds the id. */
    static void answerBind(Launcher launcher, ComponentName provider, int resultCode) {
        // The launcher asked for the bind with a result request, which the shadow records instead
        // of showing a dialog.
        ShadowActivity.IntentForResult bind = shadowOf(launcher).getNextStartedActivityForResult();
        assertNotNull(bind);
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_BIND, bind.intent.getAction());
        // Defaults to 0 if the request carries no id.
        int id = bind.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        if (resultCode == Activity.RESULT_OK) {
            // The id is bound only on RESULT_OK, as the system does once the user allows it; any
            // other code leaves it unbound.
            shadowOf(AppWidgetManager.getInstance(launcher)).bindAppWidgetId(id, provider);
        }
        // The result goes back to the launcher as the answer to that same request, carrying the
        // id.
        shadowOf(launcher).receiveResult(bind.intent, resultCode,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void widgetFromPickerLandsOnDesktopAndResizes() throws Exception {
        WidgetsFullSheet sheet = openPicker(launcher);
        assertNotNull(sheet);

        // Dropped at (200, 700) px, which the stored row shows as cell 0,3.
        Gestures.drag(launcher, cell(sheet, "Clock widget").widgetImage, 200, 700);
        answerBind(launcher, CLOCK_WIDGET, Activity.RESULT_OK);

        assertEquals(WIDGET_ID + " 0,3 2x1;", widgetRows(launcher));
        LongPressListener widget = find(launcher.workspace, LongPressListener.class);
        assertEquals(WIDGET_ID, widget.getAppWidgetId());
        assertTrue(widget.isShown());

        // The resize frame is open around it: its right border pulled by more than a cell.
        AppWidgetResizeFrame frame = find(launcher.dragLayer, AppWidgetResizeFrame.class);
        assertNotNull(frame);
        // A point 4 px inside the frame's right edge at half its height, turned into window
        // coordinates for the touch events.
        float[] right = Gestures.windowPoint(frame, frame.getWidth() - 4, frame.getHeight() / 2f);
        Gestures.touch(launcher, MotionEvent.ACTION_DOWN, right[0], right[1]);
        // Pulling 200 px to the right, more than one cell width here, grows the span from 2 to 3
        // columns, so the row changes from 2x1 to 3x1.
        Gestures.moveTo(launcher, right[0], right[1], right[0] + 200, right[1]);
        Gestures.touch(launcher, MotionEvent.ACTION_UP, right[0] + 200, right[1]);
        // A touch elsewhere closes the frame and keeps the new size.
        Gestures.touch(launcher, MotionEvent.ACTION_DOWN, 600, 300);
        Gestures.touch(launcher, MotionEvent.ACTION_UP, 600, 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertNull(find(launcher.dragLayer, AppWidgetResizeFrame.class));
        assertEquals(WIDGET_ID + " 0,3 3x1;", widgetRows(launcher));

        // After a restart the loader binds it again, at its cell and size.
        launcher = restart(launcher);
        widget = find(launcher.workspace, LongPressListener.class);
        assertEquals(WIDGET_ID, widget.getAppWidgetId());
        assertTrue(widget.isShown());
        assertEquals("0,3 3x1", cellOf(widget));
    }

    static Launcher restart(Launcher launcher) throws Exception {
        launcher.finish();
        // The old activity is finished first, and a new home is built so its loader reads the
        // stored rows again.
        return (Launcher) TestHost.startHome().get();
    }

    /** The cell and span a desktop view is laid out at, as "cellX,cellY spanXxspanY". */
    static String cellOf(View view) {
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) view.getLayoutParams();
        return lp.cellX + "," + lp.cellY + " " + lp.cellHSpan + "x" + lp.cellVSpan;
    }

    @Test
    public void widgetFromAppSheetLandsOnDesktop() throws Exception {
        // A long press on the app's desktop icon opens its popup, whose widgets entry opens a
        // sheet for that app only.
        BubbleTextView clock = Gestures.findText(launcher.workspace, BubbleTextView.class, "Clock");
        float[] at = Gestures.center(clock);
        Gestures.longPress(launcher, at[0], at[1]);
        Gestures.touch(launcher, MotionEvent.ACTION_UP, at[0], at[1]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Gestures.tap(launcher, Gestures.findText(PopupContainerWithArrow.getOpen(launcher), TextView.class,
                launcher.getString(R.string.widget_button_text)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        WidgetsBottomSheet sheet = find(launcher.dragLayer, WidgetsBottomSheet.class);
        assertNotNull(sheet);

        Gestures.drag(launcher, cell(sheet, "Clock widget").widgetImage, 200, 700);
        answerBind(launcher, CLOCK_WIDGET, Activity.RESULT_OK);
        assertEquals(WIDGET_ID + " 0,3 2x1;", widgetRows(launcher));
    }

    /** The launcher's own widgets are placed with their own id, without the system's bind. */
    @Test
    public void launcherSearchWidgetNeedsNoBind() throws Exception {
        WidgetsFullSheet sheet = openPicker(launcher);
        Gestures.drag(launcher, cell(sheet, launcher.getString(R.string.custom_widget_search)).widgetImage, 200, 700);

        ShadowActivity.IntentForResult next = shadowOf(launcher).getNextStartedActivityForResult();
        // Passes if nothing was started or what was started is not a bind request.
        assertTrue(next == null || !AppWidgetManager.ACTION_APPWIDGET_BIND.equals(next.intent.getAction()));
        // The stored id is the negative one fixed for this widget rather than WIDGET_ID from the
        // host, and the span is 4x2.
        assertEquals("-101 0,3 4x2;", widgetRows(launcher));
        assertTrue(find(launcher.workspace, launcher.novel.launcher.app.widget.custom.SearchWidgetView.class).isShown());

        launcher = restart(launcher);
        View search = find(launcher.workspace, launcher.novel.launcher.app.widget.custom.SearchWidgetView.class);
        assertTrue(search.isShown());
        // The first LongPressListener in the workspace is taken as the search widget's host view,
        // whose layout params give its cell.
        assertEquals("0,3 4x2", cellOf(find(launcher.workspace, LongPressListener.class)));
    }
}
