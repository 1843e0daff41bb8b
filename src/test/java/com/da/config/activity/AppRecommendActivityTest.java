package com.da.config.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.welrovan.theme.store.SimpleStoreActivity;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;

import launcher.novel.launcher.app.TestHost;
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

import unnamed.ActionBarHelper;
import unnamed.EventLogger;

/**
 * The house ad: the launcher starts the ad manager, which reads the cached ad mix; the store's
 * interstitial path shows the house ad the mix holds (the ads SDK stand-in loads nothing), and
 * the recommend screen closes. Bought ad removal shows none.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-port-xhdpi")
public class AppRecommendActivityTest {

    /** The ad mix and the recommend data as an earlier fetch left them in the app's caches. */
    @Before
    public void cacheAdMix() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The mix goes to the external cache and the recommend data to the data directory; each
        // must sit where its reader looks.
        write(new File(app.getExternalCacheDir(), "da_cache/da_mix.json"), "{\"ads\":["
                + "{\"ad_place\":\"setting\",\"ad_source\":\"admob\",\"ad_type\":\"interstitial\",\"ad_pid\":\"ca-app-pub-1_2\"},"
                + "{\"ad_place\":\"setting\",\"ad_source\":\"zmob\",\"ad_type\":\"interstitial\",\"ad_pid\":\"1\"}]}");
        write(new File(ActionBarHelper.getDataDir(app), "da_cache/recommend_data.json"), "{\"recommend_data\":["
                + "{\"appname\":\"Weather Now\",\"pkgname\":\"com.example.weather\",\"app_description\":\"Forecasts for the week\"}]}");
    }

    @After
    public void clearPrime() {
        // The purchase list is static; clearing it keeps the ad removal bought in one test out of
        // the next.
        unnamed.eg.testPurchases.clear();
    }

    private static void write(File file, String text) throws Exception {
        // A fresh test sandbox has no da_cache folder.
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(text + "\n");
        }
    }

    /** The launcher starts, its ad manager loads its slots, then the user opens the store. */
    private static SimpleStoreActivity openStore() throws Exception {
        TestHost.installApps();
        TestHost.startLauncher();
        // This moves the main looper's clock on 6 s and runs what the launcher posted within that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return Robolectric.buildActivity(SimpleStoreActivity.class).setup().get();
    }

    /** The recommend screen the store started, or null (the launcher starts others first). */
    private static Intent houseAd(SimpleStoreActivity store) {
        Intent intent;
        // Each call removes the intent it returns, so the loop drains the started list and passes
        // over the launcher's own screens.
        while ((intent = shadowOf(store).getNextStartedActivity()) != null) {
            if (AppRecommendActivity.class.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void storeShowsTheHouseAdAndItCloses() throws Exception {
        Intent shown = houseAd(openStore());

        AppRecommendActivity ad = Robolectric.buildActivity(AppRecommendActivity.class, shown).setup().get();
        // The title and summary come from the recommend data written in cacheAdMix.
        assertEquals("Weather Now", ((TextView) ad.findViewById(R.id.recommend_title)).getText().toString());
        assertEquals("Forecasts for the week", ((TextView) ad.findViewById(R.id.recommend_sum)).getText().toString());
        ad.findViewById(R.id.recommend_close).performClick();
        assertTrue(ad.isFinishing());
    }

    @Test
    public void boughtAdRemovalShowsNone() throws Exception {
        TestHost.buyPrime();
        // With ad removal bought, the store starts no recommend screen.
        assertNull(houseAd(openStore()));
        // The launcher did not start the ad manager at all.
        assertNull(EventLogger.instance);
    }
}
