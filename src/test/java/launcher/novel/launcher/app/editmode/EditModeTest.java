/*
 * Tests the launcher's edit mode through real touches: a long press on empty desktop space
 * switches the state to WIDE, and the edit-mode buttons start the wallpaper chooser, the settings
 * screen and the app picker. Other tests cover the add-page card at the end of the pages and the
 * delete button on a page. Each test starts a launcher with the test apps installed and leaves
 * edit mode with a long press and release. Static state is reset after every test, because the
 * popup state and the model writes outlive one launcher. Stored results are read back from the
 * favorites table or from a restarted home activity, so the checks cover persistence as well as
 * what is drawn.
 */
package launcher.novel.launcher.app.editmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.CellLayout;
import launcher.novel.launcher.app.Gestures;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.PhoneLauncherApps;
import launcher.novel.launcher.app.TestHost;
import launcher.novel.launcher.app.Workspace;
import launcher.novel.launcher.app.folder.AppsSelectActivity;
import launcher.novel.launcher.app.setting.SettingsActivity;
import launcher.novel.launcher.app.v2.R;
import launcher.novel.launcher.app.views.OptionsPopupView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.FavoritesTable;
import unnamed.LauncherState;

/**
 * The edit mode of the desktop: a long press on empty space shrinks the pages and shows the
 * buttons for adding apps, wallpapers, widgets and settings.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class EditModeTest {

    @After
    public void tearDown() throws Exception {
        // popupState is static, so it is set back to 0 here; otherwise a popup state left by one
        // test would carry into the next test's launcher.
        OptionsPopupView.popupState = 0;
        // Model writes still pending at the end of a test are flushed, so they do not land in the
        // next test.
        TestHost.flushModel();
    }

    /** Long-presses empty space of the first page and lifts the finger; the edit mode shows. */
    static void enterEditMode(Launcher launcher) {
        // The qualifiers give a 720 by 1280 pixel screen at xhdpi, so x = 360 is the horizontal
        // middle; the test takes this point as empty space on the first page.
        Gestures.longPress(launcher, 360, 800);
        Gestures.touch(launcher, MotionEvent.ACTION_UP, 360, 800);
        // One second of main-looper time lets the state change and its animation finish, so the
        // scale and alpha checks below see final values.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void skipStartedActivities(Launcher launcher) {
        // Activities started earlier are queued on the application, so they are drained there;
        // afterwards the next started activity is one that the test itself caused.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the welcome screen's quick setup is set aside
        }
    }

    @Test
    public void longPressOnEmptySpaceShowsEditModeButtons() throws Exception {
        TestHost.installApps();
        Launcher launcher = TestHost.startLauncher();
        skipStartedActivities(launcher);
        enterEditMode(launcher);

        // WIDE is the state that edit mode is in; the visible overview panel and a workspace
        // scaled below 1 are checked as its signs.
        assertEquals(LauncherState.WIDE, launcher.stateManager.state);
        assertEquals(1f, launcher.overviewPanel.getAlpha(), 0.01f);
        assertTrue(launcher.workspace.getScaleX() < 1f);
        for (int id : new int[]{R.id.add_apps_button, R.id.wallpaper_button, R.id.widget_button, R.id.settings_button}) {
            assertTrue(launcher.findViewById(id).isShown());
        }

        // Wallpapers: the system's wallpaper pickers are offered.
        Gestures.tap(launcher, launcher.findViewById(R.id.wallpaper_button));
        // The wallpaper button starts a chooser, not a picker directly; the wrapped intent in
        // EXTRA_INTENT carries ACTION_SET_WALLPAPER.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SET_WALLPAPER,
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // Settings: the launcher's settings screen.
        Gestures.tap(launcher, launcher.findViewById(R.id.settings_button));
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());

        // Back leaves the edit mode.
        launcher.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After back, the state is NORMAL again, the panel is hidden at alpha 0 and the workspace
        // is no longer in edit mode.
        assertEquals(LauncherState.NORMAL, launcher.stateManager.state);
        assertEquals(0f, launcher.overviewPanel.getAlpha(), 0.01f);
        // The tolerance is 0, so the first page must be back at an alpha of exactly 1.
        assertEquals("the page is drawn again", 1f, launcher.workspace.getChildAt(0).getAlpha(), 0f);
    }

    @Test
    @Config(shadows = PhoneLauncherApps.class)
    public void addAppsPutsPickedAppsOnTheCurrentPage() throws Exception {
        TestHost.installApps();
        Launcher launcher = TestHost.startLauncher();
        enterEditMode(launcher);
        Gestures.tap(launcher, launcher.findViewById(R.id.add_apps_button));
        // The picker is started for a result, so it is taken from the for-result queue and not
        // from the plain started-activity queue.
        ShadowActivity.IntentForResult request = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(AppsSelectActivity.class.getName(), request.intent.getComponent().getClassName());

        AppsSelectActivity picker = Robolectric.buildActivity(AppsSelectActivity.class, request.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Gestures.tap(picker, Gestures.findText(picker.appsView, View.class, "Clock"));
        Gestures.tap(picker, Gestures.findText(picker.appsView, View.class, "Camera"));
        Gestures.tap(picker, picker.okButton);
        // Passing the picker's result code and intent back to the launcher stands in for the
        // system delivering the result when the picker finishes.
        shadowOf(launcher).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The new items are written through the model, so pending writes are flushed before the
        // table is queried.
        TestHost.flushModel();

        Cursor c = launcher.getContentResolver().query(FavoritesTable.CONTENT_URI, new String[]{"title"},
                "container=-100 AND screen=0", null, null);
        // Eight rows with container -100 on screen 0 must exist: the apps that were already on the
        // first page plus Clock and Camera.
        assertEquals(8, c.getCount());
        c.close();
        // The drawn page must hold as many children as the table has rows for it.
        assertEquals(8, ((CellLayout) launcher.workspace.getChildAt(0)).childContainer.getChildCount());

        launcher.finish();
        launcher = (Launcher) TestHost.startHome().get();
        // After a restart the page is rebuilt from storage, so the same count shows that the new
        // items were saved.
        assertEquals(8, ((CellLayout) launcher.workspace.getChildAt(0)).childContainer.getChildCount());
        assertNotNull(Gestures.findText(launcher.workspace, BubbleTextView.class, "Clock"));
    }

    @Test
    public void addPageCardBecomesAStoredPage() throws Exception {
        TestHost.installApps();
        Launcher launcher = TestHost.startLauncher();
        skipStartedActivities(launcher);
        enterEditMode(launcher);
        Workspace workspace = launcher.workspace;
        // In edit mode the add-page card is a CellLayout with the extra empty screen id, placed
        // right after the single page, at index 1.
        CellLayout card = workspace.getScreenWithId(Workspace.EXTRA_EMPTY_SCREEN_ID);
        assertEquals(1, workspace.indexOfChild(card));

        // The card becomes the current page so that the tap lands on it.
        workspace.setCurrentPage(1);
        Gestures.tap(launcher, card);
        // The card is the second page now, and a new card follows it.
        assertEquals(3, workspace.getChildCount());
        assertEquals(2, workspace.indexOfChild(workspace.getScreenWithId(Workspace.EXTRA_EMPTY_SCREEN_ID)));

        launcher.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Leaving edit mode removes the trailing card, so the two real pages remain.
        assertEquals(2, workspace.getChildCount());
        launcher.finish();
        launcher = (Launcher) TestHost.startHome().get();
        // The restarted launcher also has two pages, so the page made from the card was stored.
        assertEquals(2, launcher.workspace.getChildCount());
    }

    @Test
    public void itemDroppedOnTheAddPageCardMakesAPageAndANewCard() throws Exception {
        TestHost.installApps();
        Launcher launcher = TestHost.startLauncher();
        skipStartedActivities(launcher);
        enterEditMode(launcher);
        Workspace workspace = launcher.workspace;
        CellLayout card = workspace.getScreenWithId(Workspace.EXTRA_EMPTY_SCREEN_ID);
        // The drop point is given as a supplier, so the card's center is read while the drag runs,
        // after any movement of the pages.
        Gestures.drag(launcher, Gestures.findText(workspace, BubbleTextView.class, "Camera"), () -> Gestures.center(card));

        // Edit mode stays, the card is a page with the item on it, and a new card follows it.
        assertEquals(LauncherState.WIDE, launcher.stateManager.state);
        // The dropped Camera is the card's only child, so the card became a page holding it.
        assertEquals(1, card.childContainer.getChildCount());
        // A new card follows at index 2, after the first page and the page made from the old card.
        assertEquals(2, workspace.indexOfChild(workspace.getScreenWithId(Workspace.EXTRA_EMPTY_SCREEN_ID)));
        // A tap on the new page leaves it as it is.
        workspace.setCurrentPage(1);
        Gestures.tap(launcher, card);
        // The count stays 3: a tap on a card that has already become a page adds no further page.
        assertEquals(3, workspace.getChildCount());
    }

    static int cameraRows(Launcher launcher) {
        TestHost.flushModel();
        // All columns are fetched, but only the number of rows titled Camera is used.
        Cursor c = launcher.getContentResolver().query(FavoritesTable.CONTENT_URI, null, "title=?", new String[]{"Camera"}, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void deletingAPageWithItemsAsksFirst() throws Exception {
        TestHost.installApps();
        Launcher launcher = TestHost.startLauncher();
        skipStartedActivities(launcher);
        // Camera is dragged past the right edge onto a second page.
        float[] from = Gestures.center(Gestures.findText(launcher.workspace, BubbleTextView.class, "Camera"));
        Gestures.longPress(launcher, from[0], from[1]);
        // Holding the drag 10 pixels inside the right edge, for 1.5 seconds of looper time, lets
        // the workspace move on to a new page before the item is dropped.
        float edgeX = launcher.dragLayer.getWidth() - 10;
        Gestures.moveTo(launcher, from[0], from[1], edgeX, from[1] + 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // The drop at (360, 600) lands on the new second page, so the desktop ends up with two
        // pages.
        Gestures.moveTo(launcher, edgeX, from[1] + 300, 360, 600);
        Gestures.touch(launcher, MotionEvent.ACTION_UP, 360, 600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, launcher.workspace.getChildCount());

        enterEditMode(launcher);
        CellLayout page = (CellLayout) launcher.workspace.getChildAt(1);
        // The first page has no delete button, so only later pages can be deleted.
        assertNull(((CellLayout) launcher.workspace.getChildAt(0)).deleteButton);
        Gestures.tap(launcher, page.deleteButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(Gestures.findText(dialog.getWindow().getDecorView(), View.class, "Delete Screen?"));
        // The dialog only asks: until it is confirmed, the Camera row is still stored.
        assertEquals(1, cameraRows(launcher));

        ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Confirming deletes the page's items from the table along with the page.
        assertEquals(0, cameraRows(launcher));
        // The first page and the add-page card stay.
        assertEquals(2, launcher.workspace.getChildCount());
        launcher.finish();
        launcher = (Launcher) TestHost.startHome().get();
        // After a restart no card is shown, so only the first page is left and Camera is gone.
        assertEquals(1, launcher.workspace.getChildCount());
        assertNull(Gestures.findText(launcher.workspace, BubbleTextView.class, "Camera"));
    }
}
