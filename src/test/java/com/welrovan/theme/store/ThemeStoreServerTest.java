package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.lib.request.PrefUtils;
import com.lib.request.Request;
import com.welrovan.theme.ThemeLoader;
import com.welrovan.theme.store.config.StoreServer;
import com.welrovan.theme.store.config.ThemeConfigService;
import com.welrovan.theme.store.config.WpaperConfigService;
import com.welrovan.theme.store.localserver.LocalStoreServer;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.FileUtils2;
import unnamed.ThemeItem;
import unnamed.WallpaperUtils;
import unnamed.ZipExtractTask;

/**
 * The theme store's jobs against the local store server (stubs/.../LocalStoreServer): the catalog
 * (theme list, labels, wallpapers) is fetched from the placeholder addresses, which the setting
 * "store_server_url" points at the server; a theme package downloads and unpacks; a like reaches
 * the vote server; a resource file downloads through the resource client (com.lib.request).
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeStoreServerTest {
    private LocalStoreServer server;
    private Application app;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        server = startServer(app);
    }

    /**
     * Starts the local store server, points the store's placeholder addresses at it and sets up
     * the store's folders.
     */
    public static LocalStoreServer startServer(Application app) throws IOException {
        // Port 0 lets the system pick a free port; baseUrl carries the port in use.
        LocalStoreServer server = LocalStoreServer.start(0);
        // commit() writes at once, so the address is in place before any request reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(StoreServer.PREF_SERVER_URL, server.baseUrl).commit();
        // The static path is cleared so that no earlier test's value remains when initStoragePaths
        // runs.
        KKStoreTabHostActivity.storagePath = null;
        KKStoreTabHostActivity.initStoragePaths(app);
        return server;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The theme config service fetches the theme catalog, as the store's start asks it to. */
    static void fetchThemeCatalog(Application app) {
        Intent intent = new Intent(app, ThemeConfigService.class).setAction("com.welrovan.theme.ACTION_GET_THEME_CONFIG");
        // onHandleIntent is called directly, so the fetch runs on the test thread, and the files
        // it writes are read right after it returns.
        Robolectric.buildService(ThemeConfigService.class, intent).create().get().onHandleIntent(intent);
    }

    /** The wallpaper config service fetches the wallpaper catalog. */
    static void fetchWallpaperCatalog(Application app) {
        Intent intent = new Intent(app, WpaperConfigService.class).setAction("com.welrovan.theme.ACTION_GET_WALLPAPER_CONFIG");
        Robolectric.buildService(WpaperConfigService.class, intent).create().get().onHandleIntent(intent);
    }

    @Test
    public void placeholderAddressesGoToTheSetServer() {
        // The scheme is dropped and the placeholder host becomes the first path segment under the
        // server address.
        assertEquals(server.baseUrl + "api.example/get_themecfg_zip.php",
                StoreServer.resolve(app, "https://api.example/get_themecfg_zip.php"));
        // Addresses that are no placeholders stay as they are.
        assertEquals("https://example.org/a", StoreServer.resolve(app, "https://example.org/a"));
    }

    @Test
    public void themeCatalogIsDownloadedAndKept() throws Exception {
        fetchThemeCatalog(app);
        assertTrue(server.requests.contains("/api.example/get_themecfg_zip.php"));
        // One fetch makes at least two requests: the config address, then the catalog zip.
        assertTrue(server.requests.contains("/bucket.example/theme_wallpaper/Themes_cfg_cn.zip"));
        String config = ThemeConfigService.readThemeConfigFile();
        assertNotNull(config);
        JSONObject json = new JSONObject(config);
        // The server's catalog holds eight themes, Aurora first.
        assertEquals(8, json.getJSONArray("themes").length());
        assertEquals("Aurora", json.getJSONArray("themes").getJSONObject(0).getString("theme_name"));
        // The labels come after the theme list.
        String labels = ThemeConfigService.readThemeLabelConfig();
        assertNotNull(labels);
        assertTrue(new JSONObject(labels).getJSONObject("data").has("Style"));
    }

    @Test
    public void wallpaperCatalogIsDownloadedAndKept() throws Exception {
        fetchThemeCatalog(app);
        // Run after the theme catalog, as the wallpaper test below is.
        fetchWallpaperCatalog(app);
        File list = new File(WallpaperUtils.getConfigPath());
        assertTrue(list.exists());
        assertTrue(PrefUtils.Companion.readFileToString(list).contains("Dawn"));
        assertTrue(WpaperConfigService.readWallpaperConfigFile().contains("Festival"));
    }

    @Test
    public void themePackageDownloadsAndUnpacks() throws Exception {
        fetchThemeCatalog(app);
        JSONObject aurora = new JSONObject(ThemeConfigService.readThemeConfigFile()).getJSONArray("themes").getJSONObject(0);
        File zip = new File(FileUtils2.themePlayDir, "Aurora.zip");
        Request.Companion.createClient(app).newCall(new okhttp3.Request.Builder().url(aurora.getString("zip_url")).build())
                .execute().body().source().readAll(okio.Okio.sink(zip));
        ZipExtractTask.extract(zip, new File(FileUtils2.themePlayDir, "Aurora"));
        assertTrue(new File(FileUtils2.themePlayDir, "Aurora/icon_pack_cfg.xml").exists());
        assertTrue(new File(FileUtils2.themePlayDir, "Aurora/wallpaper.jpg").exists());
    }

    @Test
    public void likeIsSentToTheVoteServer() throws Exception {
        fetchThemeCatalog(app);
        ThemeItem item = new ThemeItem();
        item.name = "Aurora";
        item.remote = true;
        ThemeLoader.voteUp(app, item);
        // The vote is sent off the test thread; it gets up to 10 s to arrive.
        long end = System.currentTimeMillis() + 10000;
        while (!server.votes.containsKey("theme/Aurora") && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        // Exactly one vote: a repeated send would show as 2.
        assertEquals(1, server.votes.get("theme/Aurora").get());
    }

    @Test
    public void resourceFileDownloadsThroughTheResourceClient() throws Exception {
        File target = PrefUtils.Companion.getResFile(app, "CLOCK", "clock_digital.zip");
        final CountDownLatch done = new CountDownLatch(1);
        // Only onSuccess sets this, so a download that completes with an error fails below.
        final AtomicBoolean ok = new AtomicBoolean();
        Request.Companion.downloadRes(app, server.url("resources.example/widgets/clock_digital.zip"), target,
                new Request.DownloadCallback() {
                    @Override
                    public void onSuccess() {
                        ok.set(true);
                    }

                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onComplete() {
                        done.countDown();
                    }
                });
        // The download runs off the test thread; onComplete releases the wait, and 20 s is
        // allowed.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertTrue(ok.get());
        assertTrue(target.length() > 0);
    }

    @Test
    public void primeThemesStayLockedForAnUnpaidUser() {
        // No purchase is made in this class, so the user is not prime.
        assertFalse(KKStoreTabHostActivity.isPrimeUser(app));
    }
}
