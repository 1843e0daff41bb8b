package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.welrovan.theme.store.KKStoreTabHostActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Ad switches: whether the user has bought the removal of ads, how often ads may be requested and
 * shown, and the ad mix configuration. The counters and times live in the "damixgg_pref"
 * preferences that EventLogger also keeps its daily counts in.
 */
public final class AdUtils {
    /** The store's prime flag as last read (KKStoreTabHostActivity mirrors it here). */
    public static boolean primeUser;

    /**
     * Where the ad mix configuration is fetched from. Empty: this build sends no ad requests, so
     * the configuration comes only from the cached da_mix.json.
     */
    public static final String configUrl = "";

    /** Guards adConfig. */
    public static final Object configLock = new Object();

    /** The ad mix configuration (JSON) as last read from the cache; empty when none. */
    public static String adConfig = "";

    private AdUtils() {
    }

    /**
     * Ads are removed for a prime user: one who bought prime in the store or unlocked the prime
     * feature. Nothing else removes them.
     */
    public static boolean isAdRemoved(Context context) {
        // Either flag alone removes ads.
        return KKStoreTabHostActivity.isPrimeUser(context) || PrefsHelper.isPrimeUser(context);
    }

    /**
     * Seconds to wait between two requests of one ad slot: the configured "ad_req_interval",
     * 30 when none is set.
     */
    public static long getRequestInterval(Context context) {
        // The value is in seconds; callers turn it into milliseconds.
        return context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).getInt("ad_req_interval", 30);
    }

    /**
     * An interstitial may be shown unless ads are removed, the daily show limit is used up, or
     * the last ad was shown less than the request interval ago.
     */
    public static boolean canShowAd(Context context) {
        if (isAdRemoved(context)) {
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        // The day's count of impressions, kept up by reportImpression.
        if (prefs.getInt("daily_show_ad", 0) >= EventLogger.maxAdShows) {
            return false;
        }
        // With no time stored, -1 is read, so the first ad is always allowed. Example: an interval
        // of 30 waits 30,000 ms.
        return System.currentTimeMillis() - prefs.getLong("last_show_ad_time", -1L) >= getRequestInterval(context) * 1000L;
    }

    /** Notes when an ad was last shown (the ad's impression counts it for the day). */
    public static void recordAdShown(Context context) {
        context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).edit()
                .putLong("last_show_ad_time", System.currentTimeMillis()).apply();
    }

    /**
     * An app-open ad may be shown unless ads are removed or the last one was shown less than the
     * configured "openapp_ad_interval_min" minutes ago (default 30).
     */
    public static boolean canShowOpenAd(Context context) {
        if (isAdRemoved(context)) {
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        // Minutes to milliseconds: the default 30 gives 1,800,000 ms.
        long interval = prefs.getInt("openapp_ad_interval_min", 30) * 60000L;
        // As in canShowAd, the missing-time default of -1 lets the first open ad through.
        return System.currentTimeMillis() - prefs.getLong("last_open_ad_time", -1L) >= interval;
    }

    /** Notes when an app-open ad was last shown. */
    public static void recordOpenAdShow(Context context) {
        context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).edit()
                .putLong("last_open_ad_time", System.currentTimeMillis()).apply();
    }

    /**
     * Sends the recommend request. This build sends no ad requests: there is never a response.
     */
    public static byte[] postRequest(Bundle params) {
        return null;
    }

    /**
     * Fetches the ad mix configuration from url. This build sends no ad requests, so the fetch
     * always fails.
     */
    public static String requestMixData(String url, Bundle params) throws IOException {
        throw new IOException("Ad requests are not sent in this build");
    }

    /**
     * Stores a fetched ad mix configuration as the cached da_mix.json (which BackgroundTask task
     * 4 reads back) and makes it the current one.
     */
    public static void saveMixData(Context context, String data) throws IOException {
        // Without external storage nothing is saved, and adConfig keeps its old value.
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            return;
        }
        File dir = new File(cacheDir, "da_cache");
        // Checked first because mkdirs returns false for a folder that already exists.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        // Overwrites any earlier cache. FileWriter uses the platform's default charset.
        try (Writer writer = new FileWriter(new File(dir, "da_mix.json"))) {
            writer.write(data);
        }
        // The configuration becomes current only once the file is written; a failed write throws
        // first.
        synchronized (configLock) {
            adConfig = data;
        }
    }

    /**
     * Reports to the ads SDK that a load through its remote ad request service has finished
     * (ContextAwareCallback). This build serves no ads SDK and binds no such service (ads never
     * load, AdsFlags keeps the report off), so there is no one to report to.
     */
    public static void notifyLoadFinished(Context context) {
    }

    /**
     * Counts an impression of an ad (the house ad's recommend screen shows one): the day's count of
     * shown ads goes up, which canShowAd compares with the day's limit.
     */
    public static void reportImpression(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        // The count only grows here; canShowAd stops ads once it reaches maxAdShows.
        prefs.edit().putInt("daily_show_ad", prefs.getInt("daily_show_ad", 0) + 1).apply();
    }
}
