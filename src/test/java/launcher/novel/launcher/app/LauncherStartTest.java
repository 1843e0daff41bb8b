/*
 * Robolectric tests that start the launcher as the device's HOME activity and check its first
 * start, the quick setup, the desktop pages, icon taps, dock and folder storage, the keep-alive
 * job and boot receiver, wallpaper offsets, and keyboard focus and accessibility. Each test
 * installs apps through TestHost, starts the launcher, then acts on views found with icons and
 * iconWithLabel. Static flags on QuickSettingActivity and SettingsActivity are reset before and
 * after every test. Tests that check a started activity first call drainStarted, so the recorded
 * queue holds only what the action under test started.
 */
package launcher.novel.launcher.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.app.WallpaperManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowInstrumentation;

import launcher.novel.launcher.app.alive.AliveJobService;
import launcher.novel.launcher.app.folder.FolderIcon;
import launcher.novel.launcher.app.pageindicators.WorkspacePageIndicator;
import launcher.novel.launcher.app.setting.SettingsActivity;
import launcher.novel.launcher.app.v2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWallpaperManager;

import unnamed.AppComponentHolder;
import unnamed.CellItem;
import unnamed.FavoritesTable;
import unnamed.FolderInfo;
import unnamed.ItemInfo;

/**
 * The launcher's start as the phone's HOME screen: the welcome screen and quick setup,
 * the pages of the desktop loaded from the database, a tap on an icon, the dock, the keep-alive
 * receiver and job, the wallpaper scroll and the keyboard and accessibility support.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class LauncherStartTest {

    @Before
    public void setUp() {
        // Static fields keep their values from one test to the next in the same run, so every test
        // starts with setup inactive and no cached HOME answer (-1, as the boot test's own comment
        // describes).
        QuickSettingActivity.isInitialSetup = false;
        QuickSettingActivity.isActive = false;
        SettingsActivity.noRequestValue = -1;
    }

    @After
    public void tearDown() {
        // The keyboard test turns touch mode off; turning it back on keeps the other tests from
        // running without touch mode.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        QuickSettingActivity.isInitialSetup = false;
        QuickSettingActivity.isActive = false;
        SettingsActivity.noRequestValue = -1;
    }

    /** The desktop page at index. */
    private static ViewGroup icons(Launcher launcher, int page) {
        // Pages are counted from 0. For an index past the last page getChildAt gives null, and
        // reading childContainer then throws NullPointerException.
        return ((CellLayout) launcher.workspace.getChildAt(page)).childContainer;
    }

    /**
     * Linear scan that returns the first BubbleTextView whose text matches, or null when none
     * does. contentEquals compares characters, so a styled CharSequence label still matches a
     * plain String.
     */
    private static BubbleTextView iconWithLabel(ViewGroup container, String label) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof BubbleTextView && label.contentEquals(((BubbleTextView) child).getText())) {
                return (BubbleTextView) child;
            }
        }
        return null;
    }

    /** The phone draws the window frame by frame for a while: running scrolls move on. */
    private static void frames(Launcher launcher, int millis) {
        // The canvas is as large as the decor view, so the window must already have a nonzero
        // size; Bitmap.createBitmap throws for a zero width or height.
        View root = launcher.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // One pass per 16 ms frame. For millis = 1500, t runs 0, 16, …, 1488, which is 94 passes
        // and about 1504 ms of looper time. Drawing after each idle lets animations and scrolls
        // that advance while drawing move on.
        for (int t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    private static void drainStarted(Launcher launcher) {
        // getNextStartedActivity removes each intent as it returns it, so the loop stops once the
        // queue is empty.
        while (shadowOf(launcher).getNextStartedActivity() != null) {
            // set aside
        }
    }

    @Test
    public void homeIntentStartsTheLauncherWithItsWelcomeScreenOnce() throws Exception {
        TestHost.installApps();
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // The first resolved HOME activity must be the launcher, so the manifest's HOME filter is
        // what the start below uses.
        List<ResolveInfo> homes = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(home, 0);
        assertEquals(Launcher.class.getName(), homes.get(0).activityInfo.name);
        assertTrue(RuntimeEnvironment.getApplication() instanceof LauncherApplication);

        Launcher launcher = (Launcher) TestHost.startHome().get();
        View welcome = launcher.findViewById(R.id.welcome_terms);
        assertTrue(welcome.isShown());
        launcher.findViewById(R.id.terms_accept).performClick();
        // 600 ms of main-looper time lets the welcome screen's dismissal finish before its
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(welcome.isShown());
        assertTrue(launcher.workspace.isShown());
        // Accepting opens the quick setup.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(QuickSettingActivity.class.getName(), next.getComponent().getClassName());

        // The next start goes straight to the home screen.
        Launcher again = (Launcher) TestHost.startHome().get();
        View none = again.findViewById(R.id.welcome_terms);
        // On the second start the welcome view may be missing altogether or only hidden; either
        // passes.
        assertTrue(none == null || !none.isShown());
    }

    @Test
    public void quickSetupAppliesTheIconSizeAndReturnsHome() throws Exception {
        TestHost.installApps();
        Launcher launcher = TestHost.startLauncher();
        // The width is measured before setup, so the later check compares against this same
        // device's default size.
        int iconSize = iconWithLabel(icons(launcher, 0), "Phone").getIconWidth();
        // The first launch starts the quick setup, so its intent is the first one queued.
        Intent setup = shadowOf(launcher).getNextStartedActivity();
        QuickSettingActivity wizard = Robolectric.buildActivity(QuickSettingActivity.class, setup).setup().get();
        View nextButton = wizard.findViewById(R.id.quick_setting_next);
        nextButton.performClick();
        // Step 2, icon size: the third choice is the bigger icons.
        wizard.findViewById(R.id.quick_setting_btn3).performClick();
        // Three more clicks pass steps 3 and 4, and the last finishes the wizard; the quick-shape
        // test clicks next the same number of times in total.
        nextButton.performClick();
        nextButton.performClick();
        nextButton.performClick();
        // The launcher reloads after the setup, and the new icon size shows only once that reload
        // is done.
        TestHost.waitForLoader();
        Intent home = shadowOf(wizard).getNextStartedActivity();
        assertEquals(Launcher.class.getName(), home.getComponent().getClassName());
        assertTrue(wizard.isFinishing());

        Launcher back = (Launcher) TestHost.startHome().get();
        int bigger = iconWithLabel(icons(back, 0), "Phone").getIconWidth();
        // The bigger choice is the base width times 1.1, rounded. For example, 100 gives 110 and
        // 145 gives 159.5, which rounds to 160.
        assertEquals(Math.round(iconSize * 1.1f), bigger);
    }

    @Test
    public void quickSetupPreviewsTheIconShapeThatFinishSaves() throws Exception {
        TestHost.installApps();
        Launcher launcher = TestHost.startLauncher();
        Intent setup = shadowOf(launcher).getNextStartedActivity();
        QuickSettingActivity wizard = Robolectric.buildActivity(QuickSettingActivity.class, setup).setup().get();
        View nextButton = wizard.findViewById(R.id.quick_setting_next);
        nextButton.performClick();
        nextButton.performClick();
        // Step 3, icon shape: the second choice is the rounded square.
        wizard.findViewById(R.id.quick_setting_btn2).performClick();
        // Read right after the click and before finish, so it checks the preview at the moment of
        // choosing, not a value loaded from storage afterwards.
        String previewed = wizard.previewAdapter.iconShape;
        nextButton.performClick();
        nextButton.performClick();
        TestHost.waitForLoader();
        // The empty default means a missing key fails the check rather than passing.
        assertEquals("ios_roundsq", unnamed.FileUtils.getString(wizard, "internal_icon_shape", ""));
        assertEquals("ios_roundsq", previewed);
    }

    @Test
    public void installedAppsFillThePagesWithTheirLabels() throws Exception {
        TestHost.newProcess();
        unnamed.GridInfo grid = AppComponentHolder.getInstance(RuntimeEnvironment.getApplication()).invariantProfile;
        // Installing two apps beyond one page's capacity fills page 0 exactly and leaves two icons
        // for page 1. With a 5×5 grid that is 27 apps: 25, then 2.
        int perPage = grid.numColumns * grid.numRows;
        for (int i = 0; i < perPage + 2; i++) {
            TestHost.installApp(RuntimeEnvironment.getApplication(), "com.example.app" + i,
                    "com.example.app" + i + ".Main", String.format("App %02d", i));
        }
        Launcher launcher = TestHost.startLauncher();

        assertEquals(2, launcher.workspace.getChildCount());
        assertEquals(perPage, icons(launcher, 0).getChildCount());
        assertEquals(2, icons(launcher, 1).getChildCount());
        BubbleTextView first = iconWithLabel(icons(launcher, 0), "App 00");
        assertNotNull(first);
        // >>> 24 keeps the top byte of the ARGB colour, so 0xFF means the label text is fully
        // opaque.
        assertEquals(0xFF, first.getCurrentTextColor() >>> 24);
        assertEquals(0f, launcher.findViewById(R.id.scrim_view).getAlpha(), 0f);

        WorkspacePageIndicator indicator = (WorkspacePageIndicator) launcher.findViewById(R.id.page_indicator);
        // One second of looper time lets the indicator pick up the page count before pageCount is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2f, indicator.pageCount, 0f);
    }

    @Test
    public void tapOnAnIconSendsItsLaunchIntent() throws Exception {
        TestHost.installApps();
        Launcher launcher = TestHost.startLauncher();
        // Sets aside the quick-setup intent from the first start, so the next intent queued is the
        // one from the tap.
        drainStarted(launcher);
        iconWithLabel(icons(launcher, 0), "Camera").performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(new ComponentName("com.example.camera", "com.example.camera.Camera"), started.getComponent());
        assertTrue(started.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertNotNull(started.getSourceBounds());
    }

    @Test
    public void dockFolderAndShortcutStoredInTheDatabaseShowAfterReload() throws Exception {
        TestHost.installApps();
        Launcher launcher = TestHost.startLauncher();
        // A snapshot copy, so the loop reads a fixed list while the writer calls below change the
        // model.
        ArrayList<ItemInfo> items = new ArrayList<>(LauncherModel.dataModel.workspaceItems);
        CellItem phone = null;
        CellItem clock = null;
        CellItem gallery = null;
        for (ItemInfo item : items) {
            String title = String.valueOf(item.title);
            if (title.equals("Phone")) {
                phone = (CellItem) item;
            } else if (title.equals("Clock")) {
                clock = (CellItem) item;
            } else if (title.equals("Gallery")) {
                gallery = (CellItem) item;
            }
        }
        // Arguments follow the add call below: container, screen, then cell x and y. The dock is
        // the container here, at cell 0,0.
        launcher.modelWriter.moveItemInDatabase(phone, ItemInfo.CONTAINER_HOTSEAT, 0, 0, 0);
        FolderInfo folder = new FolderInfo();
        folder.title = "Tools";
        launcher.modelWriter.addItemToDatabase(folder, ItemInfo.CONTAINER_DESKTOP, LauncherModel.FIRST_SCREEN_ID, 3, 3);
        // A folder item's container is the folder's id, so this uses the id the folder received
        // when it was added above.
        launcher.modelWriter.moveItemInDatabase(clock, folder.id, 0, 0, 0);
        // Rank 1 places Gallery after Clock, which is at rank 0, inside the folder.
        gallery.rank = 1;
        launcher.modelWriter.moveItemInDatabase(gallery, folder.id, 0, 1, 0);
        // A shortcut another app pinned, with its own picture.
        CellItem call = new CellItem();
        call.itemType = ItemInfo.ITEM_TYPE_SHORTCUT;
        call.title = "Call home";
        call.intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:123"));
        call.iconBitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        call.iconBitmap.eraseColor(Color.RED);
        launcher.modelWriter.addItemToDatabase(call, ItemInfo.CONTAINER_DESKTOP, LauncherModel.FIRST_SCREEN_ID, 2, 3);
        // Runs the writes queued on the model's worker thread, so the reload below reads them from
        // the database.
        shadowOf(LauncherModel.workerThread.getLooper()).idle();

        launcher.model.forceReload();
        TestHost.waitForLoader();
        TestHost.drawFrame(launcher);
        ViewGroup dock = launcher.hotseat.cellLayout.childContainer;
        BubbleTextView docked = iconWithLabel(dock, "Phone");
        assertNotNull(docked);
        // Once moved to the dock, Phone must no longer appear on page 0, and Clock is now inside
        // the folder.
        assertNull(iconWithLabel(icons(launcher, 0), "Phone"));
        assertNull(iconWithLabel(icons(launcher, 0), "Clock"));
        FolderIcon folderIcon = null;
        for (int i = 0; i < icons(launcher, 0).getChildCount(); i++) {
            if (icons(launcher, 0).getChildAt(i) instanceof FolderIcon) {
                folderIcon = (FolderIcon) icons(launcher, 0).getChildAt(i);
            }
        }
        assertNotNull(folderIcon);
        assertEquals(2, folderIcon.folderInfo.contents.size());

        BubbleTextView shortcut = iconWithLabel(icons(launcher, 0), "Call home");
        // The centre pixel of the 48×48 bitmap shows that the stored picture came back through the
        // database unchanged.
        assertEquals(Color.RED, ((CellItem) shortcut.getTag()).iconBitmap.getPixel(24, 24));

        drainStarted(launcher);
        docked.performClick();
        assertEquals("com.example.phone", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
        shortcut.performClick();
        assertEquals("tel:123", shadowOf(launcher).getNextStartedActivity().getDataString());
    }

    @Test
    public void bootAndThePeriodicJobStartTheLauncher() throws Exception {
        TestHost.installApps();
        Launcher launcher = TestHost.startLauncher();
        JobInfo job = null;
        // If several jobs use the service, the last one found is kept. If none do, job stays null
        // and the next line throws.
        for (JobInfo pending : launcher.getSystemService(JobScheduler.class).getAllPendingJobs()) {
            if (pending.getService().getClassName().equals(AliveJobService.class.getName())) {
                job = pending;
            }
        }
        assertTrue(job.isPeriodic());
        // Two hours: 2 × 60 × 60 × 1000 = 7,200,000 ms.
        assertEquals(2 * 60 * 60 * 1000L, job.getIntervalMillis());
        drainStarted(launcher);

        // The job finds the launcher used just now and leaves it.
        AliveJobService service = Robolectric.setupService(AliveJobService.class);
        // Called with null parameters; the launcher was used moments ago, so no start is expected.
        service.onStartJob(null);
        assertNull(shadowOf(service).getNextStartedActivity());
        // Three hours later the job starts it again.
        PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                .putLong(Launcher.PREF_LAST_DATE, System.currentTimeMillis() - 3 * 60 * 60 * 1000L).commit();
        service.onStartJob(null);
        Intent relaunch = shadowOf(service).getNextStartedActivity();
        assertEquals(Launcher.class.getName(), relaunch.getComponent().getClassName());
        assertTrue(relaunch.getBooleanExtra("extra_jbo_start", false));

        // After a reboot with another launcher as the phone's HOME, the boot receiver starts this one.
        TestHost.installApp(launcher, "com.example.home", "com.example.home.Home", "Other home");
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addCategory(Intent.CATEGORY_DEFAULT);
        // With priority 100 the other app's HOME filter competes with this launcher's, so this
        // launcher is no longer the only HOME.
        home.setPriority(100);
        shadowOf(launcher.getPackageManager()).addIntentFilterForActivity(
                new ComponentName("com.example.home", "com.example.home.Home"), home);
        // A new process after the reboot: the cached answer to "is this the default HOME" is gone.
        SettingsActivity.noRequestValue = -1;
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Runs the main looper so the broadcast reaches the boot receiver before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent boot = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Launcher.class.getName(), boot.getComponent().getClassName());
        // The default 0 makes a missing extra fail the check.
        assertEquals(1, boot.getIntExtra("extra_boot", 0));
        assertTrue((boot.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** The system's wallpaper service, as far as the launcher talks to it: the offsets it is given. */
    @Implements(WallpaperManager.class)
    public static class RecordingWallpaperManager extends ShadowWallpaperManager {
        /**
         * Static and shared by every test that installs this shadow, so the wallpaper test clears
         * it at the start and again at the end.
         */
        static final ArrayList<Float> offsets = new ArrayList<>();

        @Implementation
        protected void setWallpaperOffsets(IBinder windowToken, float xOffset, float yOffset) {
            // Calls made without a window token are not recorded, so only offsets sent for an
            // attached window count.
            if (windowToken != null) {
                offsets.add(xOffset);
            }
        }
    }

    @Test
    @Config(shadows = RecordingWallpaperManager.class)
    public void wallpaperScrollsWithThePages() throws Exception {
        RecordingWallpaperManager.offsets.clear();
        TestHost.newProcess();
        unnamed.GridInfo grid = AppComponentHolder.getInstance(RuntimeEnvironment.getApplication()).invariantProfile;
        // <= installs one app more than a page holds, which gives exactly two pages.
        for (int i = 0; i <= grid.numColumns * grid.numRows; i++) {
            TestHost.installApp(RuntimeEnvironment.getApplication(), "com.example.app" + i,
                    "com.example.app" + i + ".Main", String.format("App %02d", i));
        }
        Launcher launcher = TestHost.startLauncher();
        assertEquals(2, launcher.workspace.getChildCount());
        // On the first page the last offset sent is 0.
        assertEquals(0f, RecordingWallpaperManager.offsets.get(RecordingWallpaperManager.offsets.size() - 1), 0f);

        // The user swipes to the second page: the wallpaper moves by one of its (at least four) steps.
        float y = launcher.workspace.getHeight() / 2f;
        // A 500 px drag from right to left on the 720 px wide screen (360dp at xhdpi) asks for the
        // next page.
        Gestures.touch(launcher, MotionEvent.ACTION_DOWN, 600, y);
        Gestures.moveTo(launcher, 600, y, 100, y);
        Gestures.touch(launcher, MotionEvent.ACTION_UP, 100, y);
        // 1.5 s of drawn frames lets the page snap finish and the final offset be sent.
        frames(launcher, 1500);
        assertEquals(1, launcher.workspace.getCurrentPage());
        // The offset is the page index over 3, so four positions 0, 1/3, 2/3 and 1 span the
        // wallpaper, and page 1 gives 1/3.
        assertEquals(1f / 3, RecordingWallpaperManager.offsets.get(RecordingWallpaperManager.offsets.size() - 1), 0.001f);
        RecordingWallpaperManager.offsets.clear();
    }

    @Test
    public void keyboardFocusIsShownAndIconsOfferAccessibilityActions() throws Exception {
        TestHost.installApps();
        // The user works with a keyboard: the window is not in touch mode.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        Launcher launcher = TestHost.startLauncher();
        BubbleTextView camera = iconWithLabel(icons(launcher, 0), "Camera");
        assertTrue(camera.requestFocus());
        // 300 ms lets the indicator's fade and move finish before its alpha and position are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View indicator = launcher.dragLayer.focusIndicatorHelper;
        assertEquals(1f, indicator.getAlpha(), 0f);
        int[] at = new int[2];
        camera.getLocationInWindow(at);
        int[] shown = new int[2];
        indicator.getLocationInWindow(shown);
        // The indicator is scaled about its centre onto the icon.
        assertEquals(at[0], shown[0], 1f);
        assertEquals(at[1], shown[1], 1f);
        assertEquals(camera.getWidth(), indicator.getWidth() * indicator.getScaleX(), 1f);

        // The arrow key moves the focus to the next icon and the indicator follows.
        View next = camera.focusSearch(View.FOCUS_RIGHT);
        assertEquals("Clock", ((BubbleTextView) next).getText().toString());
        next.requestFocus();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        indicator.getLocationInWindow(shown);
        next.getLocationInWindow(at);
        assertEquals(at[0], shown[0], 1f);

        // TalkBack's actions on an icon: remove takes it off the desktop and out of the database.
        AccessibilityNodeInfo node = camera.createAccessibilityNodeInfo();
        // AccessibilityAction equality compares only the action id, so the null labels still match
        // the icon's actions.
        assertTrue(node.getActionList().contains(new AccessibilityNodeInfo.AccessibilityAction(R.id.action_remove, null)));
        assertTrue(node.getActionList().contains(new AccessibilityNodeInfo.AccessibilityAction(R.id.action_info, null)));
        // The id is read before removal, because the database query below needs it.
        long id = ((ItemInfo) camera.getTag()).id;
        assertTrue(camera.performAccessibilityAction(R.id.action_remove, null));
        // The delete runs on the model's worker thread, so it must run before the database is
        // queried.
        shadowOf(LauncherModel.workerThread.getLooper()).idle();
        assertNull(iconWithLabel(icons(launcher, 0), "Camera"));
        Cursor c = launcher.getContentResolver().query(FavoritesTable.getContentUri(id), null, null, null, null);
        assertEquals(0, c.getCount());
        c.close();
    }
}
