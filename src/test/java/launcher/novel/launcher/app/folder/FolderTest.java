/*
 * Exercises folders on a running launcher through real gestures: a folder is made by dragging one
 * icon onto another, then it is opened, renamed, reordered, closed and filled through the app
 * picker. The helpers read back what the model stored. row gives an item's container, rank, id and
 * type; contentsInDb lists a folder's titles in rank order; folderIcon finds the first folder view
 * in a view tree. Each test checks both the drawn views and the favorites table, and most of them
 * restart the home activity to show that the change was stored. The last test sets folder options
 * in the folder settings preview activity before the launcher starts, then checks that the opened
 * folder follows them.
 */
package launcher.novel.launcher.app.folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import launcher.novel.launcher.app.AbstractFloatingView;
import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.CellLayout;
import launcher.novel.launcher.app.Gestures;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.TestHost;
import launcher.novel.launcher.app.notification.NotificationHost;
import launcher.novel.launcher.app.v2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.FavoritesTable;
import unnamed.FolderInfo;
import unnamed.ItemInfo;

/**
 * Folders on the running launcher: made by dropping an icon on another, opened,
 * renamed, reordered, closed, filled with the app picker, drawn as the folder settings say.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class FolderTest {

    /** container, rank of the item's row. */
    static long[] row(Launcher launcher, String title) {
        // Pending model writes are flushed first, so the query sees the result of the gesture just
        // made.
        TestHost.flushModel();
        Cursor c = launcher.getContentResolver().query(FavoritesTable.CONTENT_URI,
                new String[]{"container", "rank", "_id", "itemType"}, "title=?", new String[]{title}, null);
        try {
            // The array holds container, rank, _id and itemType at indices 0 to 3; it is null when
            // no row has the title, which the picker test uses to show that a row was deleted.
            return c.moveToFirst() ? new long[]{c.getLong(0), c.getLong(1), c.getLong(2), c.getLong(3)} : null;
        } finally {
            c.close();
        }
    }

    /** The titles of the folder's rows, by rank. */
    static java.util.List<String> contentsInDb(Launcher launcher, long folderId) {
        TestHost.flushModel();
        java.util.List<String> titles = new java.util.ArrayList<>();
        // Ordering by rank gives the titles in the order the folder places them, so a list can be
        // compared as one string.
        Cursor c = launcher.getContentResolver().query(FavoritesTable.CONTENT_URI, new String[]{"title"},
                "container=?", new String[]{String.valueOf(folderId)}, "rank");
        while (c.moveToNext()) {
            titles.add(c.getString(0));
        }
        c.close();
        return titles;
    }

    /**
     * Depth-first search that returns the first FolderIcon found, or null; with several folders on
     * the desktop, only the first is ever returned.
     */
    static FolderIcon folderIcon(View root) {
        if (root instanceof FolderIcon) {
            return (FolderIcon) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                FolderIcon f = folderIcon(g.getChildAt(i));
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Drops the first icon on the second; the folder they make. */
    static FolderIcon makeFolder(Launcher launcher, String dragged, String target) {
        BubbleTextView over = Gestures.findText(launcher.workspace, BubbleTextView.class, target);
        // The target's center is supplied lazily, so it is measured when the drag reaches it.
        Gestures.drag(launcher, Gestures.findText(launcher.workspace, BubbleTextView.class, dragged),
                () -> Gestures.center(over));
        return folderIcon(launcher.workspace);
    }

    @Test
    public void dropOnIconMakesFolder() throws Exception {
        TestHost.installApps();
        Launcher launcher = TestHost.startLauncher();
        FolderIcon icon = makeFolder(launcher, "Camera", "Browser");

        assertNotNull(icon);
        FolderInfo info = (FolderInfo) icon.getTag();
        long[] browser = row(launcher, "Browser");
        long[] camera = row(launcher, "Camera");
        // Both apps now point to the folder's id as their container, which is how the table
        // records the new folder.
        assertEquals(info.id, browser[0]);
        assertEquals(info.id, camera[0]);
        assertEquals(2, info.contents.size());
        // Camera is no longer a desktop icon of its own; its view moved into the folder.
        assertNull(Gestures.findText(launcher.workspace, BubbleTextView.class, "Camera"));

        launcher.finish();
        launcher = (Launcher) TestHost.startHome().get();
        FolderIcon again = folderIcon(launcher.workspace);
        assertNotNull(again);
        assertEquals(2, ((FolderInfo) again.getTag()).contents.size());
    }

    @Test
    public void openRenameReorderClose() throws Exception {
        TestHost.installApps();
        Launcher launcher = TestHost.startLauncher();
        FolderIcon icon = makeFolder(launcher, "Camera", "Browser");
        BubbleTextView phone = Gestures.findText(launcher.workspace, BubbleTextView.class, "Phone");
        // Phone is drawn before the folder opens, so that after closing, a fresh drawing can be
        // compared with it to check the desktop looks as it did.
        Bitmap phoneBefore = NotificationHost.draw(phone);
        Gestures.tap(launcher, icon);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The view returned for 1 is taken as the folder; it is null once the folder has closed.
        Folder folder = (Folder) AbstractFloatingView.getOpenView(launcher, 1);
        assertNotNull(folder);
        assertTrue(folder.isShown());

        // The user taps the name, types one and presses done on the keyboard.
        Gestures.tap(launcher, folder.folderNameEdit);
        folder.folderNameEdit.setText("Tools");
        // The done action is what commits the typed name; the folder icon's label only shows
        // "Tools" after it.
        folder.folderNameEdit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Tools", icon.folderName.getText().toString());

        // Camera goes to the first place.
        BubbleTextView browser = Gestures.findText(folder, BubbleTextView.class, "Browser");
        // Dropping Camera on Browser, which is first in the folder, moves Camera to rank 0 and
        // shifts Browser to rank 1.
        Gestures.drag(launcher, Gestures.findText(folder, BubbleTextView.class, "Camera"), () -> Gestures.center(browser));
        assertEquals(0, row(launcher, "Camera")[1]);
        assertEquals(1, row(launcher, "Browser")[1]);

        launcher.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(AbstractFloatingView.getOpenView(launcher, 1));
        // sameAs compares the two bitmaps pixel by pixel.
        assertTrue("the desktop is drawn as before the folder opened",
                NotificationHost.draw(phone).sameAs(phoneBefore));

        launcher.finish();
        launcher = (Launcher) TestHost.startHome().get();
        FolderIcon again = folderIcon(launcher.workspace);
        assertEquals("Tools", again.folderName.getText().toString());
        // After a restart the folder contents come back in rank order, so Camera is first.
        assertEquals("Camera", ((FolderInfo) again.getTag()).contents.get(0).title.toString());
    }
    @Test
    public void pickerAddsAndRemovesApps() throws Exception {
        TestHost.installApps();
        Launcher launcher = TestHost.startLauncher();
        FolderIcon icon = makeFolder(launcher, "Camera", "Browser");
        Gestures.tap(launcher, icon);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Folder folder = (Folder) AbstractFloatingView.getOpenView(launcher, 1);

        // Folder menu, then "select apps".
        Gestures.tap(launcher, folder.menuButton);
        // The folder menu is a PopupWindow, so it is fetched from the application shadow's latest
        // popup window.
        android.widget.PopupWindow menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.folder_select_apps).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(AppsSelectActivity.class.getName(), request.intent.getComponent().getClassName());

        // The picker shows the folder's apps checked; the user checks Clock, unchecks Camera.
        AppsSelectActivity picker = org.robolectric.Robolectric.buildActivity(AppsSelectActivity.class, request.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Gestures.tap(picker, Gestures.findText(picker.appsView, View.class, "Clock"));
        Gestures.tap(picker, Gestures.findText(picker.appsView, View.class, "Camera"));
        Gestures.tap(picker, picker.okButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Tapping OK finishes the picker; its result is then passed to the launcher by hand.
        assertTrue(picker.isFinishing());
        shadowOf(launcher).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        FolderInfo info = (FolderInfo) icon.getTag();
        // Browser stays, Clock is added and Camera is removed, so the stored titles by rank are
        // "[Browser, Clock]".
        assertEquals("[Browser, Clock]", contentsInDb(launcher, info.id).toString());
        assertEquals(2, info.contents.size());
        // An app taken out through the picker has its row deleted, not moved back to the desktop.
        assertNull(row(launcher, "Camera"));
    }
    /** Picks the entry of a spinner row of the settings: the row, then the entry in its list. */
    static void pick(android.app.Activity activity, View row, String entry) {
        // Scrolled into view first.
        row.requestRectangleOnScreen(new android.graphics.Rect(0, 0, row.getWidth(), row.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Gestures.tap(activity, row);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        android.widget.PopupWindow list = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = list.getContentView();
        // The popup's content is measured and laid out at a fixed size, so its entries have bounds
        // that can be found and clicked.
        content.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        View item = Gestures.findText(content, android.widget.TextView.class, entry);
        // The text view itself may have no click listener, so parents are walked until one that
        // has a listener is found.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void windowSettingsShapeTheFolder() throws Exception {
        TestHost.installApps();
        launcher.novel.launcher.app.setting.FolderWindowSettingsPreviewActivity settings = org.robolectric.Robolectric
                .buildActivity(launcher.novel.launcher.app.setting.FolderWindowSettingsPreviewActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The choices made in the preview activity are stored before the launcher starts, so the
        // folder opened later is built with them.
        pick(settings, settings.findViewById(R.id.folder_style), "Window");
        pick(settings, settings.findViewById(R.id.folder_orientation), "Horizontal");
        settings.finish();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Launcher launcher = TestHost.startLauncher();
        FolderIcon icon = makeFolder(launcher, "Camera", "Browser");
        Gestures.tap(launcher, icon);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Folder folder = (Folder) AbstractFloatingView.getOpenView(launcher, 1);
        // After the Window and Horizontal choices, the folder reports style 1 and pages its
        // content with a FolderPagedView.
        assertEquals(1, folder.folderStyle.style);
        assertTrue(folder.contentPager instanceof FolderPagedView);
    }
}
