/*
 * Drives the theme store through its real screens in a simulated device, against a local server
 * that each test starts and stops. The tests reach the store from the launcher's settings or a
 * gesture, and let its services fetch the catalog. They then work the theme grid, sorting, search,
 * download, apply and the Mine tab, and end on the launcher's desktop. Shared static helpers move
 * time forward, run started services, lay out and save screenshots, and map lists to theme names.
 * Most helpers must run in order: open, run services, settle, then inspect.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.fragment.MineFragment;
import com.welrovan.theme.store.fragment.ThemeFragment;

import com.welrovan.theme.store.config.StoreServer;
import com.welrovan.theme.store.config.ThemeConfigService;
import com.welrovan.theme.store.localserver.LocalStoreServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import launcher.novel.launcher.app.Gestures;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.TestHost;

import launcher.novel.launcher.app.setting.SettingsActivity;
import launcher.novel.launcher.app.setting.SettingsActivityTest;
import launcher.novel.launcher.app.setting.fragment.SettingLookFeel;
import launcher.novel.launcher.app.v2.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.FileUtils2;
import unnamed.GestureActionRunner;
import unnamed.ThemeItem;

/**
 * The theme store as the user reaches it from the launcher's settings, against the local store
 * server (stubs/.../LocalStoreServer).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class ThemeStoreTest {
    /**
     * Started fresh for each test; a test may stop it early to simulate the server being down.
     */
    private LocalStoreServer server;

    @Before
    public void setUp() throws Exception {
        // The server's base URL is known only after it starts, so the preference is written
        // afterwards; the store reads it to reach this server.
        server = LocalStoreServer.start(0);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(StoreServer.PREF_SERVER_URL, server.baseUrl).commit();
        // A static value survives from one test to the next in the same JVM, so it is cleared
        // here.
        KKStoreTabHostActivity.storagePath = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The store openStore last ran. */
    static org.robolectric.android.controller.ActivityController<KKStoreTabHostActivity> storeController;

    /** settings › Look and feel › Icon pack starts the store, which the test runs. */
    static KKStoreTabHostActivity openStore() throws Exception {
        // The store is built from the exact intent the settings screen started, so it gets the
        // same extras a user would.
        SettingsActivity settings = SettingsActivityTest.openSettings();
        ((SettingLookFeel) SettingsActivityTest.open(settings, R.id.look_feel)).getBinding().iconThemePref.performClick();
        Intent intent = SettingsActivityTest.nextStarted(settings, KKStoreTabHostActivity.class);
        // The controller is kept in a static so a test can later drive the store's pause, stop and
        // destroy steps itself.
        storeController = Robolectric.buildActivity(KKStoreTabHostActivity.class, intent);
        KKStoreTabHostActivity store = storeController.setup().get();
        settle(store);
        return store;
    }

    /** The store's network work runs on real threads; the main looper runs what they post. */
    static void settle(Activity activity) throws InterruptedException {
        // Forty rounds of 50 ms looper time and 25 ms real sleep give about 2 s of simulated time
        // and 1 s of wall time. Background threads can finish and post, and the looper runs what
        // they posted.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
        View root = activity.getWindow().getDecorView();
        // 720×1280 pixels matches the configured 360dp×640dp screen at xhdpi's factor of 2;
        // without this pass the views have zero size, and screenshots and child lookups fail.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        // Runs anything the layout pass posted, such as adapter updates that wait for a size.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The phone runs the services the store started (IntentServices, on their own thread there). */
    static void runServices() {
        Intent intent;
        // Loops until nothing is left, so a service that starts another service has that one run
        // too.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends android.app.IntentService> type = (Class<? extends android.app.IntentService>) Class.forName(intent.getComponent().getClassName());
                android.app.IntentService service = Robolectric.buildService(type, intent).create().get();
                // onHandleIntent is protected, hence the reflective call; it runs on the test
                // thread, so the work is done when the call returns.
                org.robolectric.util.ReflectionHelpers.callInstanceMethod(service, "onHandleIntent",
                        org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, intent));
            } catch (ClassNotFoundException e) {
                // A started service whose class cannot be loaded fails the test instead of being
                // skipped.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Must follow settle: an unlaid-out decor view has zero width and height, and
     * Bitmap.createBitmap rejects a zero size. The file target/store-<name>.png is overwritten on
     * each run.
     */
    static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Views that change their look while drawing ask for another frame.
        root.draw(new Canvas(bitmap));
        File png = new File("target/store-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The store's theme tab, with the latest grid. */
    static ThemeFragment themeTab(KKStoreTabHostActivity store) {
        // Relies on the theme fragment being the first fragment the manager holds; anything else
        // there makes the cast throw.
        return (ThemeFragment) store.getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * Keeps the list's order so tests can compare it with an expected order; each element must be
     * a ThemeItem.
     */
    static List<String> names(List<?> themes) {
        List<String> names = new ArrayList<>();
        for (Object theme : themes) {
            names.add(((ThemeItem) theme).name);
        }
        return names;
    }

    /** Lets the store fetch its catalog and taps the tile of the given theme. */
    static ThemeDownloadActivity openTheme(KKStoreTabHostActivity store, String name) throws Exception {
        // The catalog must be fetched and the grid laid out first, or the theme list and the
        // recycler's children are empty.
        runServices();
        settle(store);
        ThemeLatestView latest = themeTab(store).latestView;
        // Assumes the recycler's children follow the order of latest.themes and are all on screen.
        // A name not in the list gives index -1, getChildAt returns null, and the click throws.
        latest.recyclerView.getChildAt(names(latest.themes).indexOf(name)).performClick();
        Intent intent = SettingsActivityTest.nextStarted(store, ThemeDownloadActivity.class);
        ThemeDownloadActivity screen = Robolectric.buildActivity(ThemeDownloadActivity.class, intent).setup().get();
        settle(screen);
        return screen;
    }

    /** Taps the download button and waits until the theme is downloaded and unpacked. */
    static void download(ThemeDownloadActivity screen) throws Exception {
        screen.downloadButton.performClick();
        File unpacked = new File(FileUtils2.themePlayDir, screen.dataBean.name + "/icon_pack_cfg.xml");
        // Up to 20 settle rounds, about 40 s of looper time, ending as soon as the button reports
        // state 2 and the unpacked icon_pack_cfg.xml exists.
        for (int i = 0; i < 20 && !(screen.downloadButton.downloadState == 2 && unpacked.exists()); i++) {
            settle(screen);
        }
        // Re-checked after the loop so a run that used up all 20 rounds fails here with a clear
        // message.
        assertEquals(2, screen.downloadButton.downloadState);
        assertTrue(unpacked.exists());
    }

    @Test
    public void storeOpensFromSettingsAndTheGestureAndListsTheCatalog() throws Exception {
        // Covers two ways in: settings first, then the swipe-down gesture from the launcher.
        KKStoreTabHostActivity store = openStore();
        runServices();
        settle(store);
        screenshot(store, "catalog");
        assertEquals(Arrays.asList("Aurora", "Cobalt", "Ember"), names(themeTab(store).latestView.themes));
        assertEquals(3, themeTab(store).latestView.recyclerView.getChildCount());
        // The toolbar shows its title in a colour that stands out from the bar.
        Toolbar toolbar = store.findViewById(R.id.toolbar);
        assertEquals("Themes", toolbar.getTitle().toString());
        TextView title = Gestures.findText(toolbar, TextView.class, "Themes");
        assertNotEquals(0, Color.alpha(title.getCurrentTextColor()));
        // The title text colour must differ from the toolbar's background colour as a whole; this
        // holds only if the background is a ColorDrawable, or the cast throws.
        assertNotEquals(((ColorDrawable) toolbar.getBackground()).getColor(), title.getCurrentTextColor());
        // Its up arrow closes it, and it is destroyed without an exception: its Wallpapers tab
        // was never opened.
        Gestures.tapUpArrow(toolbar);
        assertTrue(store.isFinishing());
        // Runs the rest of the lifecycle through the saved controller; any exception thrown while
        // tearing down fails the test.
        storeController.pause().stop().destroy();

        // The gesture preference stores the action code as a string, so the constant is written
        // through String.valueOf.
        PreferenceManager.getDefaultSharedPreferences(store).edit()
                .putString("pref_gesture_swipe_down", String.valueOf(GestureActionRunner.THEME_STORE)).commit();
        Launcher launcher = SettingsActivityTest.backToLauncher();
        assertTrue(GestureActionRunner.perform(launcher, "pref_gesture_swipe_down"));
        SettingsActivityTest.nextStarted(launcher, KKStoreTabHostActivity.class);
    }

    @Test
    public void sortByRankPutsTheMostLikedFirst() throws Exception {
        KKStoreTabHostActivity store = openStore();
        runServices();
        settle(store);
        themeTab(store).getBinding().menuButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // Clicks the third entry with no view; the dialog's list listener gets only the position
        // and id.
        list.performItemClick(null, 2, list.getItemIdAtPosition(2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Ember", "Cobalt", "Aurora"), names(themeTab(store).latestView.themes));
        // Choosing an entry must also close the menu dialog.
        assertFalse(dialog.isShowing());
    }

    /** Opens the store and, from its theme tab's search button, the search screen. */
    private ThemeSearchMainActivity openSearch() throws Exception {
        // Shared by the search tests; the catalog is fetched before the search screen opens, so
        // its results have data to draw on.
        KKStoreTabHostActivity store = openStore();
        runServices();
        settle(store);
        themeTab(store).getBinding().searchButton.performClick();
        Intent intent = SettingsActivityTest.nextStarted(store, ThemeSearchMainActivity.class);
        ThemeSearchMainActivity search = Robolectric.buildActivity(ThemeSearchMainActivity.class, intent).setup().get();
        settle(search);
        return search;
    }

    @Test
    public void searchFindsThemesByTheirTagsAndAnEmptyQueryShowsTheLabels() throws Exception {
        ThemeSearchMainActivity search = openSearch();
        screenshot(search, "search");
        // A tap on a label searches for it.
        TextView neon = Gestures.findText(search.getBinding().styleLabels, TextView.class, "Neon");
        // A tag-based match: Cobalt is the one theme returned for the Neon label.
        neon.performClick();
        settle(search);
        screenshot(search, "search-neon");
        assertEquals(Arrays.asList("Cobalt"), names(search.displayedThemes));
        assertEquals(View.VISIBLE, search.getBinding().resultList.getVisibility());
        assertEquals(View.GONE, search.getBinding().labelPanel.getVisibility());
        // A tap on a result opens the theme.
        search.getBinding().resultList.getChildAt(0).performClick();
        // The download screen gets the chosen theme as the serialized "theme_data" extra.
        assertEquals("Cobalt", ((ThemeItem) SettingsActivityTest.nextStarted(search, ThemeDownloadActivity.class)
                .getSerializableExtra("theme_data")).name);

        // Clearing the query needs only a looper run; the result list empties and the label panel
        // comes back.
        search.getBinding().searchInput.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(search.displayedThemes.isEmpty());
        assertEquals(View.VISIBLE, search.getBinding().labelPanel.getVisibility());
        assertEquals(View.GONE, search.getBinding().resultList.getVisibility());
    }

    @Test
    public void searchResultsLeaveTheMoreRowWithoutSpacing() throws Exception {
        ThemeSearchMainActivity search = openSearch();
        // The query "e" returns all three themes, Aurora included, though its name has no "e"; so
        // matching is not by name alone.
        search.getBinding().searchInput.setText("e");
        settle(search);
        assertEquals(Arrays.asList("Aurora", "Cobalt", "Ember"), names(search.displayedThemes));
        RecyclerView results = search.getBinding().resultList;
        // Position 3 is the row after the three themes; scrolling makes sure it is laid out, or
        // findViewByPosition returns null.
        results.scrollToPosition(3);
        settle(search);
        screenshot(search, "search-more");
        // The "more" row after the three themes spans the grid with no gaps of its own.
        Rect offsets = new Rect();
        // Fills offsets from every item decoration on the list; an empty Rect means zero gap on
        // each side.
        results.getLayoutManager().calculateItemDecorationsForChild(results.getLayoutManager().findViewByPosition(3), offsets);
        assertEquals(new Rect(), offsets);
    }

    @Test
    public void themeDownloadsUnpacksAppliesAndIsListedUnderMine() throws Exception {
        // Installs an app whose icon the desktop shows, so the themed icon can be checked at the
        // end.
        TestHost.installApp(RuntimeEnvironment.getApplication(), "com.android.camera", "com.android.camera.Camera", "Camera2");
        KKStoreTabHostActivity store = openStore();
        ThemeDownloadActivity screen = openTheme(store, "Aurora");
        screenshot(screen, "download");
        assertTrue(screen.rootView.isShown());
        assertTrue(screen.downloadButton.getHeight() > 0);
        assertEquals("Aurora", screen.nameText.getText().toString());

        // After download, a second tap on the same button starts the preview screen.
        download(screen);
        screenshot(screen, "downloaded");
        screen.downloadButton.performClick();
        SettingsActivityTest.nextStarted(screen, ThemePreviewActivity.class);
        screen.finish();

        // The store opened on its Mine tab lists it under Themes at once.
        KKStoreTabHostActivity.openTab(store, "MINE", false);
        // openTab starts a new store intent on the Mine tab; a fresh activity is built from it,
        // since the old store is finished.
        Intent again = SettingsActivityTest.nextStarted(store, KKStoreTabHostActivity.class);
        store.finish();
        store = Robolectric.buildActivity(KKStoreTabHostActivity.class, again).setup().get();
        settle(store);
        screenshot(store, "mine");
        MineFragment mine = null;
        // Keeps the last MineFragment found; if none is found, the next line fails with a
        // NullPointerException.
        for (Object fragment : store.getSupportFragmentManager().getFragments()) {
            mine = fragment instanceof MineFragment ? (MineFragment) fragment : mine;
        }
        MineThemeView themes = (MineThemeView) mine.tabViews.get(0);
        assertTrue(names(themes.mThemes).contains("Aurora"));
        // The click goes to the picture inside Aurora's row and opens a dialog whose first entry
        // applies the theme.
        themes.mRecyclerView.getChildAt(names(themes.mThemes).indexOf("Aurora")).findViewById(R.id.mine_theme_pic).performClick();
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        options.performItemClick(null, 0, 0);
        settle(store);
        // Applying the theme stores its package name in the default preferences, which the
        // launcher reads.
        assertEquals("com.welrovan.theme.Aurora", PreferenceManager.getDefaultSharedPreferences(store)
                .getString("pref_theme_package_name", null));

        Launcher launcher = SettingsActivityTest.backToLauncher();
        settle(launcher);
        screenshot(launcher, "applied");
        assertDesktopShowsThemeIcon(launcher);
    }

    /** The desktop draws the app's icon on the applied theme's (Aurora's) icon back. */
    static void assertDesktopShowsThemeIcon(Launcher launcher) {
        // getCompoundDrawables returns left, top, right, bottom, so index 1 is the icon drawn
        // above the label.
        TextView camera = Gestures.findText(launcher.workspace, TextView.class, "Camera2");
        android.graphics.drawable.Drawable icon = camera.getCompoundDrawables()[1];
        Bitmap drawn = Bitmap.createBitmap(icon.getBounds().width(), icon.getBounds().height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(drawn);
        // Shifting by the bounds' left and top draws the drawable at the bitmap's origin, whatever
        // offset its bounds carry.
        canvas.translate(-icon.getBounds().left, -icon.getBounds().top);
        icon.draw(canvas);
        // Reads a fixed pixel of Aurora's unpacked icon back, straight from the theme directory.
        int back = android.graphics.BitmapFactory.decodeFile(FileUtils2.themePlayDir + "Aurora/iconback_1.png").getPixel(96, 4);
        // The spot is the horizontal centre at a twentieth of the height; for a 192×192 icon that
        // is (96, 9). The check holds only where the back shows, not the app's own icon.
        assertEquals(back, drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 20));
    }

    @Test
    public void aThemeWithNoCategoryLeavesTheOthersListedAndSearchable() throws Exception {
        KKStoreTabHostActivity store = openStore();
        runServices();
        settle(store);
        // The stored catalog names no category for Aurora.
        File config = new File(ThemeConfigService.getThemeConfigPath());
        JSONObject catalog = new JSONObject(new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8));
        // Assumes the first entry of "themes" is Aurora; an empty category array is the case under
        // test.
        catalog.getJSONArray("themes").getJSONObject(0).put("category_name", new JSONArray());
        Files.write(config.toPath(), catalog.toString().getBytes(StandardCharsets.UTF_8));
        ThemeLatestView latest = themeTab(store).latestView;
        latest.refresh();
        // Aurora drops out of the latest grid, while the other two still load.
        assertEquals(Arrays.asList("Cobalt", "Ember"), names(latest.themes));

        // Search reads the same changed catalog and still finds Cobalt by its tag.
        themeTab(store).getBinding().searchButton.performClick();
        Intent intent = SettingsActivityTest.nextStarted(store, ThemeSearchMainActivity.class);
        ThemeSearchMainActivity search = Robolectric.buildActivity(ThemeSearchMainActivity.class, intent).setup().get();
        settle(search);
        search.getBinding().searchInput.setText("Neon");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Cobalt"), names(search.displayedThemes));
    }

    @Test
    public void applyScreenSettlesAfterApply() throws Exception {
        KKStoreTabHostActivity store = openStore();
        ThemeDownloadActivity screen = openTheme(store, "Cobalt");
        download(screen);
        // The apply screen gets the downloaded theme's data through the same "theme_data" extra
        // the store uses.
        ThemeApplyActivity apply = Robolectric.buildActivity(ThemeApplyActivity.class,
                new Intent(store, ThemeApplyActivity.class).putExtra("theme_data", screen.dataBean)).setup().get();
        settle(apply);
        apply.findViewById(R.id.theme_download_button).performClick();
        settle(apply);
        screenshot(apply, "apply");
        // A layout pass asks for no further one: the preview's size stays as set.
        View picture = apply.picImageView;
        // The width is read after the apply click and a settle, then compared after one more
        // settle.
        int width = picture.getLayoutParams().width;
        assertTrue(width > 0);
        settle(apply);
        // If the decor view still wanted a layout, or the width changed, layout passes would keep
        // feeding each other.
        assertFalse(apply.getWindow().getDecorView().isLayoutRequested());
        assertEquals(width, picture.getLayoutParams().width);
    }

    @Test
    public void primeThemeLeadsAnUnpaidUserToThePrimeScreen() throws Exception {
        // Ember is a prime theme; this user has not paid.
        ThemeDownloadActivity screen = openTheme(openStore(), "Ember");
        screen.downloadButton.performClick();
        // The download tap starts the prime screen by action, not by class.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.welrovan.PrimeActivity", intent.getAction());
        // State 0 and no Ember directory show that nothing was downloaded or unpacked.
        assertEquals(0, screen.downloadButton.downloadState);
        assertFalse(new File(FileUtils2.themePlayDir, "Ember").exists());
    }

    @Test
    public void storeShowsAnEmptyCatalogWhenTheServerIsDown() throws Exception {
        // Stopped before the store opens, so every fetch fails from the start; the later tearDown
        // stops it again.
        server.stop();
        KKStoreTabHostActivity store = openStore();
        runServices();
        settle(store);
        screenshot(store, "offline");
        assertTrue(themeTab(store).latestView.themes.isEmpty());
        assertEquals(0, themeTab(store).latestView.recyclerView.getChildCount());
    }
}
