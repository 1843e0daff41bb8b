/*
 * Manages one Facebook Audience Network interstitial per instance and also serves as its SDK
 * listener. loadAd and preload both request an ad only when the Facebook app is installed, the
 * stored "pkg_name" preference equals this package, the daily counters allow it and enough time
 * has passed since requestTime. When a next source is chained, isAvailable, getAd and loadAd
 * forward to it instead. Listener callbacks move loadStatus between "loading", "fail" and "none"
 * and bump the daily counters that gate later requests. isAvailable and getAd expose an ad only
 * for type "interstitial" once it has loaded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdsManager;

public final class InterstitialAdManager extends AdBean3 implements InterstitialAdListener, NativeAdsManager.Listener {
    // -1: not checked yet, 0: not installed, 1: installed
    public static int facebookInstalled = -1;
    /**
     * Null until a request creates it; onError and onInterstitialDismissed drop it again.
     */
    public com.facebook.ads.InterstitialAd interstitialAd;

    /**
     * The answer is cached in the static facebookInstalled, so the package lookup runs at most
     * once per process. A lookup that throws, as it does for a package that is not installed, is
     * stored as 0.
     */
    public static boolean isFacebookInstalled(Context context) {
        PackageManager packageManager;
        if (facebookInstalled == -1) {
            packageManager = context.getPackageManager();
            try {
                if (packageManager.getPackageInfo("com.facebook.katana", 0) != null) {
                    facebookInstalled = 1;
                } else {
                    facebookInstalled = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                facebookInstalled = 0;
            }
        }
        if (facebookInstalled == 0) {
            int logLevel = AdConstants.logLevel;
            Log.i("AdBean", "没有Facebook应用");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final boolean isAvailable() {
        // A chained source answers for this one, so this instance's own ad is never consulted.
        if (this.next != null) {
            return this.next.isAvailable();
        } else {
            int logLevel = AdConstants.logLevel;
            Log.i("AdBean", "checkAd " + this);
            switch (this.type) {
                case "interstitial":
                    // Any type other than "interstitial" always reports unavailable.
                    return this.interstitialAd != null && this.interstitialAd.isAdLoaded();
                default:
                    return false;
            }
        }
    }

    @Override
    public final Object getAd() {
        if (this.next != null) {
            return this.next.getAd();
        } else {
            super.getAd();
            switch (this.type) {
                case "interstitial":
                    return this.interstitialAd != null && this.interstitialAd.isAdLoaded() ? this.interstitialAd : null;
                default:
                    return null;
            }
        }
    }

    @Override
    public final void loadAd(Activity activity) {
        if (!isFacebookInstalled(activity)) {
            int logLevel = AdConstants.logLevel;
            Log.i("AdBean", "没有Facebook应用");
        } else {
            SharedPreferences sharedPreferences = activity.getSharedPreferences("damixgg_pref", 0);
            // A missing "pkg_name" key is compared as "", which cannot equal the package name, so
            // nothing loads.
            if (TextUtils.equals(sharedPreferences.contains("pkg_name") ? sharedPreferences.getString("pkg_name", "") : "", activity.getPackageName())) {
                int clicks = EventLogger.getDailyCount(activity, "daily_click_ad");
                int shows = EventLogger.getDailyCount(activity, "daily_show_ad");
                int filled = EventLogger.getDailyCount(activity, "daily_req_ad_filled");
                int noFilled = EventLogger.getDailyCount(activity, "daily_req_ad_no_filled");
                // Returns early only when all three daily limits are exceeded. For example,
                // requests over their limit but shows still under theirs lets the load continue.
                if (noFilled + filled > EventLogger.maxAdRequests && shows > EventLogger.maxAdShows && clicks > EventLogger.maxAdClicks) {
                    return;
                }

                // The interval is scaled by 100 here. If getRequestInterval returns 30, at least
                // 3000 ms must pass since requestTime.
                long interval = AdUtils.getRequestInterval(activity) * 100L;
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - this.requestTime >= interval && EventLogger.canRequestAd(activity) && EventLogger.adsEnabled) {
                    if (this.next != null) {
                        this.next.loadAd(activity);
                        return;
                    } else {
                        super.loadAd(activity);
                        // A fresh ad is built only when none exists, the last load failed, the ad
                        // was reset to "none", or it succeeded but has expired. A "loading" state
                        // blocks a duplicate request.
                        if (TextUtils.equals(this.type, "interstitial")
                                && (this.interstitialAd == null
                                || TextUtils.equals(this.loadStatus, "fail")
                                || TextUtils.equals(this.loadStatus, "none")
                                || TextUtils.equals(this.loadStatus, "suc") && this.isExpired())) {
                            InterstitialAd ad = new InterstitialAd(activity, this.pid);
                            this.interstitialAd = ad;
                            ad.loadAd(ad.buildLoadAdConfig().withAdListener(this).build());
                            this.loadStatus = "loading";
                            // Stamping requestTime restarts the interval that both loadAd and
                            // preload check.
                            this.requestTime = System.currentTimeMillis();
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void preload(Context context) {
        // A null context does nothing at all, not even the event logging.
        if (context != null) {
            boolean hasFacebook = isFacebookInstalled(context);
            boolean connected = AdIdHelper.isConnected();
            if (hasFacebook) {
                // These presence and connectivity events are logged whether or not a request
                // follows.
                EventLogger.logEvent("hasfb");
            } else {
                int logLevel = AdConstants.logLevel;
                Log.i("AdBean", "没有Facebook应用");
                EventLogger.logEvent("nofb");
            }

            if (connected) {
                EventLogger.logEvent("hasconn");
            } else {
                EventLogger.logEvent("noconn");
            }

            if (hasFacebook && connected) {
                // Here the interval is scaled by 1000, so a value of 30 needs 30000 ms since
                // requestTime.
                long interval = AdUtils.getRequestInterval(context) * 1000L;
                long currentTimeMillis = System.currentTimeMillis();

                if (currentTimeMillis - this.requestTime >= interval) {
                    SharedPreferences sharedPreferences = context.getSharedPreferences("damixgg_pref", 0);
                    String string = sharedPreferences.contains("pkg_name") ?
                            sharedPreferences.getString("pkg_name", "") : "";
                    String name = context.getPackageName();
                    // preload never forwards to a chained next source; with one present it simply
                    // skips the request.
                    if (TextUtils.equals(string, name) && this.next == null) {
                        int clicks = EventLogger.getDailyCount(context, "daily_click_ad");
                        int shows = EventLogger.getDailyCount(context, "daily_show_ad");
                        int filled = EventLogger.getDailyCount(context, "daily_req_ad_filled");
                        int noFilled = EventLogger.getDailyCount(context, "daily_req_ad_no_filled");
                        // This is the opposite of loadAd's early return: a request goes ahead when
                        // any one of the three daily limits is not yet exceeded.
                        if ((noFilled + filled <= EventLogger.maxAdRequests || shows <= EventLogger.maxAdShows || clicks <= EventLogger.maxAdClicks)
                                && EventLogger.canRequestAd(context) && EventLogger.adsEnabled) {
                            int logLevel = AdConstants.logLevel;
                            Log.i("AdBean", "updateAd " + this);

                            // Unlike loadAd, an expired "suc" ad is not reloaded here.
                            if (TextUtils.equals(this.type, "interstitial")
                                    && (this.interstitialAd == null
                                    || TextUtils.equals(this.loadStatus, "fail")
                                    || TextUtils.equals(this.loadStatus, "none"))) {
                                InterstitialAd ad = new InterstitialAd(context, this.pid);
                                this.interstitialAd = ad;
                                ad.loadAd(ad.buildLoadAdConfig().withAdListener(this).build());
                                this.requestTime = System.currentTimeMillis();
                                this.loadStatus = "loading";
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onAdClicked(Ad ad) {
        // The click counter is one of the three daily limits checked before each request.
        EventLogger.incrementCounter(EventLogger.application, "daily_click_ad");
    }

    @Override
    public final void onAdError(AdError error) {
        int logLevel = AdConstants.logLevel;
        Log.i("AdBean", "onAdError " + error.getErrorMessage() + this);

        // Counts as an unfilled request and marks the load as failed, but keeps the interstitialAd
        // object.
        EventLogger.incrementCounter(EventLogger.application, "daily_req_ad_no_filled");
        this.loadStatus = "fail";
    }

    @Override
    public final void onError(Ad ad, AdError error) {
        EventLogger.incrementCounter(EventLogger.application, "daily_req_ad_no_filled");
        // The unfilled counter always rises; only a live ad is dropped, marked failed and logged.
        if (this.interstitialAd != null) {
            this.interstitialAd = null;
            this.loadStatus = "fail";
            int logLevel = AdConstants.logLevel;
            Log.i("AdBean", "onError " + error.getErrorCode() + " " + error.getErrorMessage() + this);
        }
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        if (this.interstitialAd != null) {
            // The ad is destroyed before the reference is cleared. Status "none" lets the next
            // loadAd or preload build a fresh one.
            this.interstitialAd.destroy();
            this.interstitialAd = null;
            this.loadStatus = "none";
        }

        SharedStateHelper owner = this.owner;
        // The owner, if set, is notified through runOnMain once the ad is gone.
        if (owner != null) owner.runOnMain();

        EventLogger.getInstance(EventLogger.application);
        // A PostCallback with code 2 for this source is posted to mainHandler to run two seconds
        // after dismissal.
        EventLogger.mainHandler.postDelayed(new PostCallback(2, this), 2000L);
        int logLevel = AdConstants.logLevel;
        Log.i("AdBean", "onInterstitialDismissed " + this);
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        int logLevel = AdConstants.logLevel;
        Log.i("AdBean", "onInterstitialDisplayed " + this);
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        // Setting requestTime to -1 makes the elapsed time exceed any realistic interval, so the
        // next load is not held back.
        this.requestTime = -1L;
        EventLogger.incrementCounter(EventLogger.application, "daily_show_ad");
    }
}
