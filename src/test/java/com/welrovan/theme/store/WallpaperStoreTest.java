/*
 * Drives the wallpaper store's screens in a simulated device, against a local server started by
 * the theme store's server test helpers. Each test lets the config services fetch the catalogs,
 * then opens the store on a given tab. It then follows the taps to the category, pager, set and
 * crop screens, or calls an adapter, feed view or parser directly. Helpers advance the main looper
 * with short real sleeps, so background loads can post their results. WallpaperManager's shadow
 * then shows on which screens a picture was set.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.fragment.MineFragment;
import com.welrovan.theme.store.fragment.WallpaperFragment;
import com.welrovan.theme.store.localserver.LocalStoreServer;
import com.welrovan.theme.store.view.WallpaperFeedView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import launcher.novel.launcher.app.Gestures;
import launcher.novel.launcher.app.v2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import unnamed.IconItem;
import unnamed.PlaceholderDrawable;
import unnamed.WallpaperAdapter3;
import unnamed.WallpaperCategory;
import unnamed.WallpaperFeedHolder;
import unnamed.WallpaperLoadTask;
import unnamed.WallpaperUtils;

/**
 * The wallpaper store's jobs through its own screens, with the local store server answering
 * (stubs/.../LocalStoreServer): the Wallpaper tab's latest and categories lists, a wallpaper from
 * the pager cropped and set on the home or lock screen, and a picture picked from the gallery set.
 * Screenshots go to target/wallpaper-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class WallpaperStoreTest {
    /**
     * Started fresh for each test through the theme store's server helper.
     */
    private LocalStoreServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = ThemeStoreServerTest.startServer(app);
        // The parsed wallpaper cache is static; clearing it keeps an earlier test's feed out of
        // this one.
        WallpaperUtils.wallpaperCache.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The config services fetch the catalog, as the store's start asks them to. */
    private void fetchCatalog() {
        // Both catalogs are fetched on the test thread; idling then runs what they posted to the
        // main thread.
        ThemeStoreServerTest.fetchThemeCatalog(app);
        ThemeStoreServerTest.fetchWallpaperCatalog(app);
        idle();
    }

    private static void idle() {
        // Twenty rounds of 100 ms looper time and 20 ms real sleep give 2 s of simulated time and
        // about 0.4 s of wall time. An interrupt only cuts one sleep short.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
    }

    private KKStoreTabHostActivity openStore(String tab) {
        // The tab name goes in as the EXTRA_TAB_STRING extra the store reads.
        Intent intent = new Intent(app, KKStoreTabHostActivity.class).putExtra("EXTRA_TAB_STRING", tab);
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class, intent).setup().get();
        idle();
        return store;
    }

    /**
     * Returns the first fragment of the type, or null if the activity holds none.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A dialog draws in its own window, so it is painted over the screen by hand to show up in
        // the picture.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View panel = dialog.getWindow().getDecorView();
            // Alpha 0x80 is 128 of 255, so the screen behind is dimmed to about half.
            new Canvas(bitmap).drawColor(0x80000000);
            Canvas canvas = new Canvas(bitmap);
            // Centres the dialog; for a 720-pixel-wide root and a 600-pixel-wide panel, the x
            // offset is 60.
            canvas.translate((root.getWidth() - panel.getWidth()) / 2f, (root.getHeight() - panel.getHeight()) / 2f);
            panel.draw(canvas);
        }
        File png = new File("target/wallpaper-" + name + ".png");
        // Creates target/ if it is missing; the PNG is overwritten on each run.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Keeps the list's order; each element must be an IconItem.
     */
    private static List<String> names(List items) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            names.add(((IconItem) item).name);
        }
        return names;
    }

    @Test
    public void latestListsTheNewestWallpapersUnderTheirTitle() throws Exception {
        fetchCatalog();
        KKStoreTabHostActivity store = openStore("WALLPAPER");
        WallpaperFragment page = fragment(store, WallpaperFragment.class);
        assertNotNull(page);
        screenshot(store, "latest");
        // The empty view must stay hidden once the catalog is in.
        ListView list = page.latestView.binding.listView;
        assertEquals(View.GONE, page.latestView.binding.emptyView.getVisibility());
        // Version 2 ("Summer") is the newest section; version 1 comes under "Not long ago".
        List sections = (List) page.latestView.adapter.source;
        assertEquals("Summer", ((WallpaperCategory) sections.get(0)).title);
        assertEquals(List.of("Lagoon", "Prism"), names(((WallpaperCategory) sections.get(1)).wallpapers));
        assertEquals(List.of("Dawn"), names(((WallpaperCategory) sections.get(3)).wallpapers));
        assertEquals(4, list.getAdapter().getCount());
    }

    @Test
    public void latestTitlesTheHighestVersionWhenCodesSkip() throws Exception {
        fetchCatalog();
        // The newest wallpapers come as version 5, after version 1.
        Path config = new File(WallpaperUtils.getConfigPath()).toPath();
        // Only the version code in the newest section's key changes; the names and the wallpapers
        // stay as they are.
        Files.write(config, new String(Files.readAllBytes(config), StandardCharsets.UTF_8)
                .replace("latest_2_Summer", "latest_5_Summer").getBytes(StandardCharsets.UTF_8));
        WallpaperFragment page = fragment(openStore("WALLPAPER"), WallpaperFragment.class);
        List sections = (List) page.latestView.adapter.source;
        // The same title and wallpapers come first, so the newest section is the one with the
        // highest code, not code 2.
        assertEquals("Summer", ((WallpaperCategory) sections.get(0)).title);
        assertEquals(List.of("Lagoon", "Prism"), names(((WallpaperCategory) sections.get(1)).wallpapers));
    }

    @Test
    public void aNewFeedWithAsManyWallpapersIsReadAnew() throws Exception {
        fetchCatalog();
        Path config = new File(WallpaperUtils.getConfigPath()).toPath();
        String feed = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
        // The feed parses into five wallpapers in file order.
        assertEquals(List.of("Dawn", "Dune", "Grid", "Lagoon", "Prism"), names(WallpaperUtils.parseWallpapers(feed)));
        // The next feed renames a wallpaper and keeps the count.
        List parsed = WallpaperUtils.parseWallpapers(feed.replace("\"Dune\"", "\"Mesa\""));
        assertEquals(List.of("Dawn", "Mesa", "Grid", "Lagoon", "Prism"), names(parsed));
        // The static cache holds the renamed list too: an equal count does not keep the old
        // entries.
        assertEquals(List.of("Dawn", "Mesa", "Grid", "Lagoon", "Prism"), names(WallpaperUtils.wallpaperCache));
    }

    @Test
    public void aRowReusedForACachedWallpaperKeepsItWhenTheEarlierDownloadEnds() {
        // The adapter's fields are set by hand, so no store screen is involved.
        WallpaperAdapter3 adapter = new WallpaperAdapter3();
        adapter.context = app;
        adapter.inflater = LayoutInflater.from(app);
        adapter.bitmapCache = new HashMap();
        adapter.items = new ArrayList();
        for (String name : new String[] {"Dune", "Lagoon"}) {
            IconItem item = new IconItem();
            // Each item points at the local server, so Dune's download does not leave the test.
            item.url = server.url("bucket.example/wallpapers/" + name + ".jpg");
            item.localPath = new File(app.getCacheDir(), name + ".png").getPath();
            adapter.items.add(item);
        }
        Bitmap lagoon = Bitmap.createBitmap(24, 40, Bitmap.Config.ARGB_8888);
        // Lagoon's bitmap is cached by its URL, so its row is drawn at once without a download.
        adapter.bitmapCache.put(((IconItem) adapter.items.get(1)).url, lagoon);
        FrameLayout grid = new FrameLayout(app);
        // Dune's row starts its download; the row is reused for Lagoon, which is cached.
        View row = adapter.getView(0, null, grid);
        ImageView image = row.findViewById(R.id.wallpaperitem);
        // The row's image keeps the load task in its tag; it is read before the row is reused.
        WallpaperLoadTask dune = (WallpaperLoadTask) image.getTag();
        // Passing the same row back must return it, the way a list recycles rows while scrolling.
        assertSame(row, adapter.getView(1, row, grid));
        assertSame(lagoon, ((BitmapDrawable) image.getDrawable()).getBitmap());
        // Dune's picture arrives after that.
        ReflectionHelpers.callInstanceMethod(dune, "onPostExecute",
                ReflectionHelpers.ClassParameter.from(Bitmap.class, Bitmap.createBitmap(24, 40, Bitmap.Config.ARGB_8888)));
        // The late Dune picture must not replace Lagoon's bitmap in the reused row.
        assertSame(lagoon, ((BitmapDrawable) image.getDrawable()).getBitmap());
    }

    @Test
    public void aFeedTileReusedForAWallpaperWithoutPreviewDropsTheEarlierPicture() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WallpaperFeedView feed = new WallpaperFeedView(activity, null);
        // One wallpaper with a preview URL on the local server and one with an empty preview; the
        // name follows which kind it is.
        for (String preview : new String[] {server.url("bucket.example/wallpapers/Dawn_preview.jpg"), ""}) {
            IconItem item = new IconItem();
            item.name = preview.isEmpty() ? "Dune" : "Dawn";
            item.previewUrl = preview;
            feed.wallpaperList.add(item);
        }
        WallpaperFeedHolder tile = (WallpaperFeedHolder) feed.scrollCallback.onCreateViewHolder(feed.binding.recyclerView, 0);
        // Gives the tile a size of 320×480 before it is bound, as a real list would.
        tile.itemView.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        tile.itemView.layout(0, 0, 320, 480);
        ImageView image = tile.binding.wallpaperImage;
        feed.scrollCallback.onBindViewHolder(tile, 0);
        // Up to 50 idle rounds, stopping once the image holds a drawable that is not the
        // placeholder.
        for (int i = 0; i < 50 && (image.getDrawable() == null || image.getDrawable() instanceof PlaceholderDrawable); i++) {
            idle();
        }
        Drawable dawn = image.getDrawable();
        assertTrue(dawn instanceof BitmapDrawable && !(dawn instanceof PlaceholderDrawable));
        // The tile is bound again, to a wallpaper with no preview address.
        feed.scrollCallback.onBindViewHolder(tile, 1);
        assertNotSame(dawn, image.getDrawable());
    }

    @Test
    public void categoriesFillWhenTheCatalogArrivesWhileTheStoreIsOpen() throws Exception {
        // Opened before any fetch, so the categories list starts empty.
        KKStoreTabHostActivity store = openStore("WALLPAPER");
        WallpaperFragment page = fragment(store, WallpaperFragment.class);
        assertEquals(0, page.categoryView.adapter.getItemCount());
        fetchCatalog();
        // Switching to the categories tab after the fetch fills it with four categories, while the
        // latest list fills as well.
        page.selectTab(1);
        idle();
        screenshot(store, "categories");
        assertEquals(4, page.categoryView.adapter.getItemCount());
        assertEquals(View.GONE, page.latestView.binding.emptyView.getVisibility());
        assertEquals("Summer", ((WallpaperCategory) ((List) page.latestView.adapter.source).get(0)).title);
    }

    /** Opens the set screen the way the store does: a category, a wallpaper, the pager's Set. */
    private ActivityController<WallpaperSetActivity> openSetScreen(String category, int index) throws Exception {
        // Every screen is built from the intent the one before it started, so extras move on as
        // they do on a device.
        KKStoreTabHostActivity store = openStore("WALLPAPER");
        WallpaperFragment page = fragment(store, WallpaperFragment.class);
        page.selectTab(1);
        idle();
        RecyclerView tiles = page.categoryView.binding.recyclerView;
        for (int i = 0; i < tiles.getChildCount(); i++) {
            TextView name = tiles.getChildAt(i).findViewById(R.id.wallpaper_category_name);
            // Clicks each tile whose label matches; more than one match would start more than one
            // screen.
            if (category.equals(name.getText().toString())) {
                tiles.getChildAt(i).performClick();
            }
        }
        Intent opened = shadowOf(store).getNextStartedActivity();
        assertEquals(WallpaperEachCategoryActivity.class.getName(), opened.getComponent().getClassName());
        WallpaperEachCategoryActivity list = Robolectric.buildActivity(WallpaperEachCategoryActivity.class, opened).setup().get();
        idle();
        screenshot(list, "category-" + category);
        Toolbar toolbar = list.findViewById(R.id.toolbar);
        assertEquals(category, toolbar.getTitle().toString());
        // index is the position of the wallpaper among the category screen's children, so it must
        // be on screen.
        list.binding.recyclerView.getChildAt(index).performClick();
        opened = shadowOf(list).getNextStartedActivity();
        assertEquals(WallpaperDetailPagerActivity.class.getName(), opened.getComponent().getClassName());
        WallpaperDetailPagerActivity pager = Robolectric.buildActivity(WallpaperDetailPagerActivity.class, opened).setup().get();
        idle();
        screenshot(pager, "pager");
        pager.findViewById(R.id.set_button).performClick();
        opened = shadowOf(pager).getNextStartedActivity();
        assertEquals(WallpaperSetActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<WallpaperSetActivity> set = Robolectric.buildActivity(WallpaperSetActivity.class, opened).setup();
        // The set screen loads its picture in the background; the tests below need it loaded.
        waitForPicture(set.get());
        // Back on the category screen, its up arrow closes it.
        Gestures.tapUpArrow(toolbar);
        assertTrue(list.isFinishing());
        return set;
    }

    private static void waitForPicture(WallpaperSetActivity set) {
        // Up to 100 idle rounds, about 200 s of looper time, ending as soon as the picture is
        // cached.
        for (int i = 0; i < 100 && set.cachedBitmap == null; i++) {
            idle();
        }
        assertNotNull(set.cachedBitmap);
    }

    private static void waitUntilFinished(Activity activity) {
        // Same limit as above, ending once the activity is finishing.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            idle();
        }
        assertTrue(activity.isFinishing());
    }

    /** Taps Set and the dialog's entry (0 home, 1 lock, 2 both); -1 cancels the dialog. */
    private static void setWallpaper(WallpaperSetActivity set, String shot, int which) throws Exception {
        // The same activity can be used again after a cancel, as the next test does.
        set.findViewById(R.id.wallpaperset).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        screenshot(set, shot);
        if (which < 0) {
            // Cancelling must close the dialog without setting any wallpaper.
            dialog.cancel();
            idle();
            return;
        }
        ListView options = dialog.getListView();
        assertTrue(options.isShown());
        // Three entries: home, lock and both.
        assertEquals(3, options.getAdapter().getCount());
        // Passes the adapter's real row view, so the dialog's listener gets a view and not null.
        options.performItemClick(options.getAdapter().getView(which, null, options), which, which);
        // Choosing an entry sets the wallpaper and closes the set screen.
        waitUntilFinished(set);
    }

    @Test
    public void aWallpaperFromThePagerIsCroppedAndSetOnTheLockScreen() throws Exception {
        fetchCatalog();
        // Picks the second wallpaper of the Summer category.
        WallpaperSetActivity set = openSetScreen("Summer", 1).get();
        screenshot(set, "set");
        set.findViewById(R.id.edit).performClick();
        Intent crop = shadowOf(set).getNextStartedActivity();
        assertEquals(WallpaperCropperActivity.class.getName(), crop.getComponent().getClassName());
        WallpaperCropperActivity cropper = Robolectric.buildActivity(WallpaperCropperActivity.class, crop).setup().get();
        // The cropper loads its bitmap in the background; up to 100 idle rounds wait for it.
        for (int i = 0; i < 100 && cropper.cropImageView.bitmap == null; i++) {
            idle();
        }
        screenshot(cropper, "crop");
        cropper.findViewById(R.id.wallpaperset).performClick();
        waitUntilFinished(cropper);
        // The crop is handed back as RESULT_OK with no data.
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        Bitmap picture = set.cachedBitmap;
        // Feeding the result to the set screen makes it reload, so it must cache a new bitmap
        // object.
        shadowOf(set).receiveResult(crop, Activity.RESULT_OK, null);
        idle();
        assertTrue(set.cachedBitmap != picture);

        WallpaperManager manager = WallpaperManager.getInstance(app);
        setWallpaper(set, "set-dialog", 1);
        // Entry 1 sets only the lock screen; the home screen stays unset.
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void setOnBothScreensOrCancelled() throws Exception {
        fetchCatalog();
        WallpaperManager manager = WallpaperManager.getInstance(app);
        WallpaperSetActivity set = openSetScreen("Nature", 0).get();
        // A cancel sets nothing on either screen.
        setWallpaper(set, "cancel", -1);
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
        // Entry 2 on the same screen then sets both.
        setWallpaper(set, "both", 2);
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void aPicturePickedFromTheGalleryIsSetOnTheHomeScreen() throws Exception {
        KKStoreTabHostActivity store = openStore("MINE");
        MineFragment mine = fragment(store, MineFragment.class);
        // The second page of the Mine tab holds the entry for a local picture.
        mine.getBinding().viewPager.setCurrentItem(1);
        idle();
        screenshot(store, "mine");
        View local = null;
        // Searches every touchable view for the one whose label is the local-picture string; local
        // stays null if none matches.
        for (View view : store.getWindow().getDecorView().getTouchables()) {
            TextView label = view.findViewById(R.id.wallpaper_category_name);
            if (label != null && label.getText().toString().equals(store.getString(R.string.wallpaper_mine_local))) {
                local = view;
            }
        }
        local.performClick();
        // The pick intent is read only so the result can be sent back against it.
        Intent pick = shadowOf(store).getNextStartedActivity();
        File picture = new File(app.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A plain 360×640 JPEG in the cache dir stands in for the gallery's picture.
            Bitmap bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xff3366cc);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(store).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent opened = shadowOf(store).getNextStartedActivity();
        assertEquals(WallpaperSetActivity.class.getName(), opened.getComponent().getClassName());
        // The set screen gets the picked picture's URI as its intent data.
        assertEquals(Uri.fromFile(picture), opened.getData());
        WallpaperSetActivity set = Robolectric.buildActivity(WallpaperSetActivity.class, opened).setup().get();
        waitForPicture(set);
        // Entry 0 sets only the home screen, so the lock screen stays unset.
        setWallpaper(set, "gallery", 0);
        WallpaperManager manager = WallpaperManager.getInstance(app);
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
    }
}
