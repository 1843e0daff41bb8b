/*
 * Runs the theme store's screens against a LocalStoreServer that setUp starts after fetching the
 * theme catalog and tearDown stops, so every download is served locally. aurora turns the first
 * catalog entry into the ThemeItem the screens receive as the theme_data extra, unpack downloads
 * and extracts its zip the way an install would, and preview opens ThemePreviewActivity on it.
 * Because downloads and extraction run off the main thread, settle alternates main-looper time
 * with real sleeps before any check. screenshot renders a screen into a 1080 by 1920 bitmap and
 * writes it under target/ for inspection.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.lib.request.Request;
import com.welrovan.theme.store.config.ThemeConfigService;
import com.welrovan.theme.store.localserver.LocalStoreServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import launcher.novel.launcher.app.v2.R;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.TestHost;
import launcher.novel.launcher.app.setting.SettingsActivityTest;
import launcher.novel.launcher.app.Gestures;

import unnamed.FileUtils2;
import unnamed.ShortcutItem;
import unnamed.ThemeItem;
import unnamed.ZipExtractTask;

/**
 * The theme screens around the preview, with the local store server answering: a downloaded and
 * unpacked theme previews and its Apply puts its icons on the desktop; the detail screen
 * downloads and unpacks a theme; the preview config screen; the theme tab with its filters.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemePreviewTest {
    private LocalStoreServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The server is started before the catalog is fetched, and every test here relies on both.
        server = ThemeStoreServerTest.startServer(app);
        ThemeStoreServerTest.fetchThemeCatalog(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The first theme of the catalog, as the store's lists make it. */
    private ThemeItem aurora() throws Exception {
        // Only the first entry of the themes array is used, supplying name and zip_url; path is
        // the theme play directory, and packageName is built from the name. A name of Aurora gives
        // com.welrovan.theme.Aurora, the value the apply test expects.
        JSONObject json = new JSONObject(ThemeConfigService.readThemeConfigFile()).getJSONArray("themes").getJSONObject(0);
        ThemeItem item = new ThemeItem();
        item.name = json.getString("theme_name");
        item.path = FileUtils2.themePlayDir;
        item.zipUrl = json.getString("zip_url");
        item.remote = true;
        item.packageName = "com.welrovan.theme." + item.name;
        return item;
    }

    private void unpack(ThemeItem item) throws Exception {
        // The zip goes to <themePlayDir>/<name>.zip and is extracted into a folder of the same
        // name, so Aurora.zip goes into Aurora/, where the detail test looks for
        // icon_pack_cfg.xml.
        File zip = new File(FileUtils2.themePlayDir, item.name + ".zip");
        // The download is synchronous: execute blocks, and the whole body from the local server is
        // read into the file before extraction begins.
        Request.Companion.createClient(app).newCall(new okhttp3.Request.Builder().url(item.zipUrl).build())
                .execute().body().source().readAll(okio.Okio.sink(zip));
        ZipExtractTask.extract(zip, new File(FileUtils2.themePlayDir, item.name));
    }

    private static void settle() throws InterruptedException {
        // Each of 40 rounds advances the main looper by 50 ms and then sleeps 25 ms of real time.
        // That is about two seconds of looper time and one of wall time, so background threads can
        // post results and the looper can run them.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
    }

    static Bitmap screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out at exactly 1080 by 1920 pixels whatever the
        // configured screen, so the drawing fills the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file is named after the caller's label and is overwritten on each run; the relative
        // path resolves against the test run's working directory.
        File png = new File("target/" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return bitmap;
    }

    private ThemePreviewActivity preview(ThemeItem item) throws Exception {
        ThemePreviewActivity preview = Robolectric.buildActivity(ThemePreviewActivity.class,
                new Intent(app, ThemePreviewActivity.class).putExtra("theme_data", item)).setup().get();
        settle();
        return preview;
    }

    @Test
    public void unpackedThemePreviewsAndItsApplyPutsItsIconsOnTheDesktop() throws Exception {
        // A camera app is installed and the launcher started, then paused and stopped, so the
        // desktop exists behind the preview.
        TestHost.installApp(app, "com.android.camera", "com.android.camera.Camera", "Camera2");
        TestHost.startLauncher();
        TestHost.homeController.pause().stop();
        ThemeItem item = aurora();
        unpack(item);
        ThemePreviewActivity preview = preview(item);
        screenshot(preview, "theme-preview");
        assertNotNull(preview.getBinding().wallpaperView.getDrawable());
        assertTrue(preview.getBinding().previewList.getAdapter().getItemCount() > 0);
        // This package hides the preview's Customise button; its panel is the config screen's.
        assertEquals(View.GONE, preview.getBinding().extraButton.getVisibility());

        // Apply stores the theme's package name in pref_theme_package_name; back on the launcher,
        // the desktop must then show an icon from the theme.
        assertTrue(preview.getBinding().actionButton.isShown());
        preview.getBinding().actionButton.performClick();
        settle();
        assertEquals("com.welrovan.theme.Aurora", PreferenceManager.getDefaultSharedPreferences(app)
                .getString("pref_theme_package_name", null));
        Launcher launcher = SettingsActivityTest.backToLauncher();
        ThemeStoreTest.settle(launcher);
        ThemeStoreTest.screenshot(launcher, "preview-applied");
        ThemeStoreTest.assertDesktopShowsThemeIcon(launcher);
    }

    @Test
    public void detailScreenDownloadsAndUnpacksTheTheme() throws Exception {
        ThemeItem item = aurora();
        ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class,
                new Intent(app, ThemeDetailActivity.class).putExtra("theme_data", item)).setup().get();
        settle();
        screenshot(detail, "theme-detail");
        // The themeSize field is expected to show the theme name here.
        assertEquals("Aurora", detail.getBinding().themeSize.getText().toString());
        detail.getBinding().themeInstall.performClick();
        File unpacked = new File(FileUtils2.themePlayDir, "Aurora/icon_pack_cfg.xml");
        // Polls for icon_pack_cfg.xml for up to 20 settles, roughly 20 seconds of wall time,
        // because download and extraction finish off the main thread.
        for (int i = 0; i < 20 && !unpacked.exists(); i++) {
            settle();
        }
        assertTrue(unpacked.exists());
        assertTrue(detail.isDownloaded());
    }

    /** A theme of the catalog without a zip address: the install unpacks nothing and the screen stays. */
    @Test
    public void detailScreenWithoutAZipAddressUnpacksNothing() throws Exception {
        ThemeItem item = aurora();
        // An empty zipUrl goes through the same install click, and the screen neither marks the
        // theme downloaded nor finishes.
        item.zipUrl = "";
        ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class,
                new Intent(app, ThemeDetailActivity.class).putExtra("theme_data", item)).setup().get();
        detail.getBinding().themeInstall.performClick();
        settle();
        assertFalse(detail.isDownloaded());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void detailScreenOfflineStartsNoDownload() throws Exception {
        // With no active network info, the install click shows the network error toast and no
        // Aurora.zip is written.
        shadowOf((android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class,
                new Intent(app, ThemeDetailActivity.class).putExtra("theme_data", aurora())).setup().get();
        detail.getBinding().themeInstall.performClick();
        settle();
        assertEquals(app.getString(R.string.network_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(new File(FileUtils2.themePlayDir, "Aurora.zip").exists());
    }

    @Test
    public void configScreenShowsTheThemeAndChangesItsIcons() throws Exception {
        ThemeItem item = aurora();
        // The theme is unpacked and previewed first, so the config screen opens on an unpacked
        // theme that has been previewed once.
        unpack(item);
        preview(item);
        ThemePreviewConfigActivity config = Robolectric.buildActivity(ThemePreviewConfigActivity.class,
                new Intent(app, ThemePreviewConfigActivity.class).putExtra("theme_data", item)).setup().get();
        settle();
        assertFalse(config.isFinishing());
        assertNotNull(config.binding.wallpaper.getDrawable());
        assertTrue(config.binding.previewList.getAdapter().getItemCount() > 0);
        ShortcutItem first = config.getBeans().get(0);
        // The first icon's bitmap is kept before the round shape and border are chosen. sameAs
        // compares pixels, so the check fails if those options leave the icon unchanged.
        Bitmap before = first.processedIcon;
        Gestures.findText(config.binding.shapePager, TextView.class, app.getString(R.string.icon_shape_round)).performClick();
        config.binding.borderOption.performClick();
        settle();
        screenshot(config, "theme-preview-config");
        assertNotNull(first.processedIcon);
        assertFalse(first.processedIcon.sameAs(before));
    }

    @Test
    public void newThemeTabShowsTheLabelsAndFiltersByThem() throws Exception {
        NewThemeTabActivity tab = Robolectric.buildActivity(NewThemeTabActivity.class).setup().get();
        settle();
        screenshot(tab, "new-theme-tab");
        // Every option in the four lists appears as one item of shapeRecycler, so its count must
        // equal their sum; the style row stays hidden until a filter is chosen.
        int offered = tab.styleOptions.size() + tab.shapeOptions.size() + tab.colorOptions.size() + tab.lifeOptions.size();
        assertTrue(offered > 0);
        assertEquals(offered, tab.shapeRecycler.getAdapter().getItemCount());
        assertEquals(View.GONE, tab.styleContainer.getVisibility());

        // The header image opens a filter popup; choosing the first style and confirming shows the
        // style row with that label.
        tab.headerImage.performClick();
        settle();
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        String style = tab.styleOptions.get(0);
        Gestures.findText(popup.getContentView(), TextView.class, style).performClick();
        popup.getContentView().findViewById(R.id.pop_filter_bottom_confirm).performClick();
        settle();
        screenshot(tab, "new-theme-tab-filtered");
        assertEquals(View.VISIBLE, tab.styleContainer.getVisibility());
        assertNotNull(Gestures.findText(tab.styleRecycler, TextView.class, style));

        // Deleting the only chosen label clears selectedItems and hides the style row again.
        tab.styleRecycler.getChildAt(0).findViewById(R.id.iv_new_theme_delete).performClick();
        settle();
        assertEquals(0, tab.selectedItems.size());
        assertEquals(View.GONE, tab.styleContainer.getVisibility());
    }
}
