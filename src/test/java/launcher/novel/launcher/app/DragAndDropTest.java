/*
 * Drives drags with the Gestures helpers on a launcher started by TestHost, then checks both the
 * live views and the favourites rows read back from the content provider. The static helpers turn
 * a cell into a window point, find an icon by its label, and read an item's row by title or the
 * widget's row by item type; each read calls TestHost.flushModel before querying. Many tests then
 * call restart and look again, so a pass shows the change reached storage and is not only on
 * screen. Every test installs the sample apps before it starts the launcher.
 */
package launcher.novel.launcher.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import java.util.Arrays;

import launcher.novel.launcher.app.v2.R;
import launcher.novel.launcher.app.widget.WidgetCell;
import launcher.novel.launcher.app.widget.WidgetsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import unnamed.FavoritesTable;
import unnamed.ItemInfo;
import unnamed.LauncherState;

/**
 * Drag and drop on the running launcher: an icon is long-pressed and moved by the finger
 * to a cell, another page, the dock or a drop target; drags from the drawer; refused drops.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class DragAndDropTest {

    /** The centre of the cell of the layout in window coordinates, as drawn. */
    static float[] cellPoint(CellLayout layout, int cellX, int cellY) {
        int[] p = new int[2];
        // Fills p with the cell's centre in the layout's own coordinates. The gesture helpers take
        // window coordinates, so windowPoint maps the pair before it is returned.
        layout.cellToCenterPoint(cellX, cellY, p);
        return Gestures.windowPoint(layout, p[0], p[1]);
    }

    /** cellX, cellY, container, screen of the item's row, or null. */
    static int[] row(Launcher launcher, String title) {
        // TestHost.flushModel runs before every query in this class. The assertions right after a
        // drag read the row that this call returns.
        TestHost.flushModel();
        Cursor c = launcher.getContentResolver().query(FavoritesTable.CONTENT_URI,
                new String[]{"cellX", "cellY", "container", "screen"}, "title=?", new String[]{title}, null);
        try {
            // Only the first matching row is used. The four ints follow the projection order, so a
            // result prints as [cellX, cellY, container, screen], the form the tests compare
            // through Arrays.toString. No match gives null, which the removal tests assert.
            return c.moveToFirst() ? new int[]{c.getInt(0), c.getInt(1), c.getInt(2), c.getInt(3)} : null;
        } finally {
            // Closed in finally, so the cursor is released even when moveToFirst or getInt throws.
            c.close();
        }
    }

    /**
     * Counts the favourites rows with exactly this title. A drag from the drawer leaves the
     * desktop icon in place and adds a row, so a copy shows as 2, while a refused drop leaves 1.
     */
    static int count(Launcher launcher, String title) {
        TestHost.flushModel();
        Cursor c = launcher.getContentResolver().query(FavoritesTable.CONTENT_URI, null, "title=?",
                new String[]{title}, null);
        // The count is taken before close, because the cursor can't be read after it is closed.
        int n = c.getCount();
        c.close();
        return n;
    }

    static BubbleTextView icon(View root, String title) {
        // Searches under root by class and label. Tests assert null on it after a removal or a
        // move, so an absent icon must come back as null.
        return Gestures.findText(root, BubbleTextView.class, title);
    }

    static Launcher restart(Launcher launcher) throws Exception {
        // The old activity is finished, and a new one is reached through the HOME path. Callers
        // must carry on with the returned instance, because views of the old one no longer reflect
        // the restarted state.
        launcher.finish();
        return (Launcher) TestHost.startHome().get();
    }

    @Test
    public void movesIconToAnotherCell() throws Exception {
        TestHost.installApps();
        Launcher launcher = TestHost.startLauncher();
        CellLayout page = (CellLayout) launcher.workspace.getChildAt(0);
        // Cell (2, 3) on the first page is the drop point for Browser.
        float[] to = cellPoint(page, 2, 3);

        Gestures.drag(launcher, icon(launcher.workspace, "Browser"), to[0], to[1]);

        // Row read back as cellX 2, cellY 3, container -100 and screen 0, the same container and
        // screen that Messages keeps unmoved in uninstallTargetOpensSystemUninstall.
        assertEquals("[2, 3, -100, 0]", Arrays.toString(row(launcher, "Browser")));
        // An alpha of exactly 1 means no fade is left on the page once the drop is done.
        assertEquals("the page is drawn after the drop", 1f, page.getAlpha(), 0f);
        launcher = restart(launcher);
        BubbleTextView moved = icon(launcher.workspace, "Browser");
        // After the restart, the layout params come from the loaded row, so cells (2, 3) here
        // prove the move was stored. The visibility check shows the icon was not left hidden from
        // the drag.
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) moved.getLayoutParams();
        assertEquals(2, lp.cellX);
        assertEquals(3, lp.cellY);
        assertEquals(View.VISIBLE, moved.getVisibility());
    }

    @Test
    public void movesIconToNewPageAtTheEdge() throws Exception {
        TestHost.installApps();
        Launcher launcher = TestHost.startLauncher();
        BubbleTextView camera = icon(launcher.workspace, "Camera");
        float[] from = Gestures.center(camera);
        Gestures.longPress(launcher, from[0], from[1]);
        // Held at the right edge, the pages turn to the empty page the drag offers.
        float edgeX = launcher.dragLayer.getWidth() - 10;
        Gestures.moveTo(launcher, from[0], from[1], edgeX, from[1] + 300);
        // Holding for 1.5 s gives the pages time to turn before the finger moves on. Without it,
        // the drop would land on the first page.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        Gestures.moveTo(launcher, edgeX, from[1] + 300, 360, 600);
        // The finger is released at (360, 600), on the page reached at the edge.
        Gestures.touch(launcher, android.view.MotionEvent.ACTION_UP, 360, 600);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        int[] r = row(launcher, "Camera");
        // Any screen after the first passes; the test does not depend on the new page's number.
        assertTrue(r[3] > 0);
        assertEquals(2, launcher.workspace.getChildCount());
        launcher = restart(launcher);
        assertEquals(2, launcher.workspace.getChildCount());
        // After the restart, the second page holds Camera, so the page was stored along with the
        // item.
        assertNotNull(icon(launcher.workspace.getChildAt(1), "Camera"));
    }

    @Test
    public void pageLeftEmptyIsDeleted() throws Exception {
        TestHost.installApps();
        Launcher launcher = TestHost.startLauncher();
        float[] from = Gestures.center(icon(launcher.workspace, "Camera"));
        Gestures.longPress(launcher, from[0], from[1]);
        float edgeX = launcher.dragLayer.getWidth() - 10;
        // The same edge hold as in movesIconToNewPageAtTheEdge leaves Camera as the only item of a
        // new second page.
        Gestures.moveTo(launcher, from[0], from[1], edgeX, from[1] + 300);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        Gestures.moveTo(launcher, edgeX, from[1] + 300, 360, 600);
        Gestures.touch(launcher, android.view.MotionEvent.ACTION_UP, 360, 600);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(2, launcher.workspace.getChildCount());

        // The only item of the second page goes to Remove: the page goes with it.
        float[] to = Gestures.center(launcher.findViewById(R.id.delete_target_text));
        Gestures.drag(launcher, icon(launcher.workspace.getChildAt(1), "Camera"), to[0], to[1]);
        // No row means the item was deleted, not moved to another page.
        assertNull(row(launcher, "Camera"));
        assertEquals(1, launcher.workspace.getChildCount());
        launcher = restart(launcher);
        // Still one page after the restart, so the deletion of the empty page reached storage too.
        assertEquals(1, launcher.workspace.getChildCount());
    }

    @Test
    public void movesIconToDock() throws Exception {
        TestHost.installApps();
        Launcher launcher = TestHost.startLauncher();
        // The dock's cell (1, 0) is the drop point.
        float[] to = cellPoint(launcher.hotseat.cellLayout, 1, 0);
        Gestures.drag(launcher, icon(launcher.workspace, "Phone"), to[0], to[1]);

        // Index 2 of the row is the container, which must now be the hotseat.
        assertEquals(ItemInfo.CONTAINER_HOTSEAT, row(launcher, "Phone")[2]);
        assertNotNull(icon(launcher.hotseat, "Phone"));
        // The icon is gone from the desktop, so the drop moved Phone rather than copying it.
        assertNull(icon(launcher.workspace, "Phone"));
    }

    @Test
    public void dragsAppFromDrawerToDesktop() throws Exception {
        TestHost.installApps();
        Launcher launcher = TestHost.startLauncher();
        // Switches to OVERVIEW with no animation, the state in which the test finds Gallery inside
        // appsView. The loader wait comes next, before the icon lookup.
        launcher.stateManager.goToState(LauncherState.OVERVIEW, false);
        TestHost.waitForLoader();
        BubbleTextView inDrawer = icon(launcher.appsView, "Gallery");
        CellLayout page = (CellLayout) launcher.workspace.getChildAt(0);
        float[] from = Gestures.center(inDrawer);
        Gestures.longPress(launcher, from[0], from[1]);
        float[] to = cellPoint(page, 1, 4);
        Gestures.moveTo(launcher, from[0], from[1], to[0], to[1]);
        // The drawer made way for the pages.
        assertEquals(LauncherState.COMPACT, launcher.stateManager.state);
        // Either hidden or fully transparent counts as the drawer having made way.
        assertTrue(!launcher.appsView.isShown() || launcher.appsView.getAlpha() == 0);
        Gestures.touch(launcher, android.view.MotionEvent.ACTION_UP, to[0], to[1]);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        // Two rows: the drawer drag added a desktop item while the original Gallery icon stays.
        assertEquals(2, count(launcher, "Gallery"));
        // Once the drop is done, the state returns to NORMAL.
        assertEquals(LauncherState.NORMAL, launcher.stateManager.state);
    }

    @Test
    public void removeTargetDeletesItem() throws Exception {
        TestHost.installApps();
        Launcher launcher = TestHost.startLauncher();
        View remove = launcher.findViewById(R.id.delete_target_text);
        float[] to = Gestures.center(remove);
        Gestures.drag(launcher, icon(launcher.workspace, "Clock"), to[0], to[1]);

        // Both the row and the view are gone, and the restart below confirms the icon does not
        // reload.
        assertNull(row(launcher, "Clock"));
        assertNull(icon(launcher.workspace, "Clock"));
        launcher = restart(launcher);
        assertNull(icon(launcher.workspace, "Clock"));
    }

    @Test
    public void uninstallTargetOpensSystemUninstall() throws Exception {
        TestHost.installApps();
        Launcher launcher = TestHost.startLauncher();
        // Empties the started-activity queue, so the read after the drop returns the intent the
        // drop sent rather than one queued at start.
        while (shadowOf(launcher).getNextStartedActivity() != null) {
            // the welcome screen's quick setup is set aside
        }
        View uninstall = launcher.findViewById(R.id.uninstall_target_text);
        float[] to = Gestures.center(uninstall);
        Gestures.drag(launcher, icon(launcher.workspace, "Messages"), to[0], to[1]);

        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(started);
        // The uninstall request is ACTION_DELETE with a package URI naming Messages' package.
        assertEquals(Intent.ACTION_DELETE, started.getAction());
        assertEquals("package:com.example.messages", started.getDataString());
        // The item stays where it was.
        assertEquals("[0, 1, -100, 0]", Arrays.toString(row(launcher, "Messages")));
    }

    @Test
    public void dropOnItselfChangesNothing() throws Exception {
        TestHost.installApps();
        Launcher launcher = TestHost.startLauncher();
        BubbleTextView camera = icon(launcher.workspace, "Camera");
        float[] at = Gestures.center(camera);
        int[] before = row(launcher, "Camera");
        Gestures.longPress(launcher, at[0], at[1]);
        // The finger moves 40 px away and back before release, so a drag really starts and ends
        // over the icon's own cell.
        Gestures.moveTo(launcher, at[0], at[1], at[0] + 40, at[1] + 40);
        Gestures.moveTo(launcher, at[0] + 40, at[1] + 40, at[0], at[1]);
        Gestures.touch(launcher, android.view.MotionEvent.ACTION_UP, at[0], at[1]);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        // The row is compared as a whole string, so any change in cell, container or screen fails.
        assertEquals(Arrays.toString(before), Arrays.toString(row(launcher, "Camera")));
        // The first page keeps its six children, so the drop neither added a copy nor lost the
        // icon.
        assertEquals(6, ((CellLayout) launcher.workspace.getChildAt(0)).childContainer.getChildCount());
        assertEquals(View.VISIBLE, camera.getVisibility());
    }
    @Test
    public void dropOnFullPageIsRefused() throws Exception {
        TestHost.installApps();
        // Installs App10 through App23, 14 apps on top of the samples. The assertion after start
        // checks that this fills the first page, countX by countY.
        for (int i = 10; i < 24; i++) {
            TestHost.installApp(org.robolectric.RuntimeEnvironment.getApplication(), "com.example.app" + i,
                    "com.example.app" + i + ".Main", "App" + i);
        }
        Launcher launcher = TestHost.startLauncher();
        CellLayout page = (CellLayout) launcher.workspace.getChildAt(0);
        assertEquals(page.countX * page.countY, page.childContainer.getChildCount());
        launcher.stateManager.goToState(LauncherState.OVERVIEW, false);
        TestHost.waitForLoader();
        float[] from = Gestures.center(icon(launcher.appsView, "Gallery"));
        // Between two icons, too far from either to make a folder.
        float[] left = cellPoint(page, 1, 2);
        float[] right = cellPoint(page, 2, 2);
        // x is the midpoint of the centres of cells (1, 2) and (2, 2); y is their shared row
        // centre. With centres at 100 and 220, for example, the drop lands at 160.
        float x = (left[0] + right[0]) / 2;
        Gestures.longPress(launcher, from[0], from[1]);
        Gestures.moveTo(launcher, from[0], from[1], x, left[1]);
        Gestures.touch(launcher, android.view.MotionEvent.ACTION_UP, x, left[1]);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        // A refused drop shows the out_of_space text as the latest toast.
        assertEquals(launcher.getString(R.string.out_of_space), ShadowToast.getTextOfLatestToast());
        assertEquals(1, count(launcher, "Gallery"));
        // The page is still exactly full, so nothing was placed or pushed off.
        assertEquals(page.countX * page.countY, page.childContainer.getChildCount());
    }

    @Test
    @Config(shadows = PhoneLauncherApps.class)
    public void infoTargetOpensDetailsOfSystemApp() throws Exception {
        TestHost.installApps();
        // The Phone package is marked as a system app through the shadow's mutable package info
        // before the launcher starts and reads it.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.example.phone").applicationInfo.flags |= android.content.pm.ApplicationInfo.FLAG_SYSTEM;
        Launcher launcher = TestHost.startLauncher();
        // detailsShown is static, so it is reset here; a value left by another test can't then
        // satisfy the check at the end.
        PhoneLauncherApps.detailsShown = null;
        // The uninstall target's own text view is used. Hovering over it with a system app must
        // relabel it as app info, as asserted before release.
        android.widget.TextView info = launcher.findViewById(R.id.uninstall_target_text);
        float[] from = Gestures.center(icon(launcher.workspace, "Phone"));
        float[] to = Gestures.center(info);
        Gestures.longPress(launcher, from[0], from[1]);
        Gestures.moveTo(launcher, from[0], from[1], to[0], to[1]);
        assertEquals(launcher.getString(R.string.app_info_drop_target_label), info.getText().toString());
        Gestures.touch(launcher, android.view.MotionEvent.ACTION_UP, to[0], to[1]);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        // The details request went to Phone's package through the PhoneLauncherApps shadow.
        assertEquals("com.example.phone", PhoneLauncherApps.detailsShown.getPackageName());
        // Phone's row is unchanged, at cell (1, 1), so the info drop does not move the item.
        assertEquals("[1, 1, -100, 0]", Arrays.toString(row(launcher, "Phone")));
    }

    @Test
    public void movesWidgetUpOneRow() throws Exception {
        TestHost.installApps();
        Launcher launcher = TestHost.startLauncher();
        // The launcher's own search widget, put on the desktop from the widget picker.
        WidgetCell cell = WidgetsTest.cell(WidgetsTest.openPicker(launcher), launcher.getString(R.string.custom_widget_search));
        // The widget's image is dragged from the picker and dropped at (200, 700), which the next
        // check expects to be cell (0, 3) of the first page.
        Gestures.drag(launcher, cell.widgetImage, 200, 700);
        assertEquals("[0, 3, -100, 0]", Arrays.toString(widgetRow(launcher)));

        CellLayout page = (CellLayout) launcher.workspace.getChildAt(0);
        // The widget's view is found by its top-left cell, the one stored in its row.
        View widget = page.getChildAtCell(0, 3);
        float[] from = Gestures.center(widget);
        // Row height is the gap between the centres of rows 3 and 2. With centres at 700 and 580,
        // for example, it is 120, and the drag ends one row higher.
        float rowHeight = cellPoint(page, 0, 3)[1] - cellPoint(page, 0, 2)[1];
        Gestures.drag(launcher, widget, from[0], from[1] - rowHeight);

        assertEquals("[0, 2, -100, 0]", Arrays.toString(widgetRow(launcher)));
        assertEquals(widget, page.getChildAtCell(0, 2));
        // Nothing occupies cell (0, 4) after the move.
        assertNull(page.getChildAtCell(0, 4));
    }

    static int[] widgetRow(Launcher launcher) {
        TestHost.flushModel();
        // Selects by item type, not title, and takes only the first row. Each test here places at
        // most one widget, so that row is the widget's.
        Cursor c = launcher.getContentResolver().query(FavoritesTable.CONTENT_URI,
                new String[]{"cellX", "cellY", "container", "screen"}, "itemType=?",
                new String[]{String.valueOf(ItemInfo.ITEM_TYPE_APPWIDGET)}, null);
        try {
            return c.moveToFirst() ? new int[]{c.getInt(0), c.getInt(1), c.getInt(2), c.getInt(3)} : null;
        } finally {
            c.close();
        }
    }
}
