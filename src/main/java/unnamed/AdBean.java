/*
 * Manages one ad slot on top of AdBean3. According to the type string, it loads interstitial,
 * rewarded interstitial, rewarded, native or app-open ads through the Google Mobile Ads SDK and
 * hands them out through isAvailable and getAd. loadAd and preload share the same gates: the DEBUG
 * flag, no delegate in next, a Looper on the calling thread, daily request/show/click caps,
 * EventLogger switches and a request interval. Past those gates, they start a load only when the
 * status is none, fail or an expired suc, then mark it loading and stamp requestTime. For app_open
 * the slot keeps two AppOpenAd sets and registers for activity callbacks in setType, tracking the
 * current activity through a weak reference; showAdIfAvailable, reached from onStart, shows one of
 * the two sets after timing, activity and flag checks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

public final class AdBean extends AdBean3 implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Gate for almost all ad work here: when false, isAvailable returns false, getAd returns null,
     * and loadAd, preload and showAdIfAvailable do nothing.
     */
    public static final boolean DEBUG = EventLogger.adsEnabled;
    /** Whether admob slots are used; nothing in this app turns them off. */
    public static boolean admobEnabled = true;
    /**
     * Static, so shared by every instance; while true, showAdIfAvailable returns before showing,
     * and nothing in this class sets it to true.
     */
    public static boolean showingAd = false;
    /**
     * A negative value blocks showAdIfAvailable; it starts at -1, and onStop resets it to -1 when
     * the display is off.
     */
    public static long lastShowTime = -1;
    /**
     * Weakly held so the tracked activity can still be collected; it is replaced on every started
     * or resumed activity and read by showAdIfAvailable and onStart.
     */
    public WeakReference<Activity> activityRef; // 当前Activity
    public InterstitialAd interstitialAd;
    public RewardedInterstitialAd rewardedInterstitialAd;
    public RewardedAd rewardedAd;
    public AdLoader nativeAdLoader;
    /**
     * Queue of loaded native ads; getAd takes them from the front and removes each one, and an
     * empty queue with an idle loader makes the next load request more.
     */
    public final LinkedList<NativeAd> nativeAds = new LinkedList<>();

    // 第一套AppOpenAd字段
    public AppOpenAd appOpenAd1;
    /**
     * Defaults to 0, which isAppOpenExpired treats as expired because the elapsed time is then far
     * beyond an hour; negative values count as expired too.
     */
    public long appOpenLoadTime; // 第二套AppOpenAd的加载时间

    // 第二套AppOpenAd字段
    public AppOpenAd appOpenAd2;
    /**
     * Status of the second app-open set, compared against none, loading, suc and fail the same way
     * loadStatus is for the first set.
     */
    public String appOpenState2 = "none";

    public boolean canShowOnStart = true;
    public boolean canShowOnResume = true;

    /**
     * Attached to appOpenAd1 just before it is shown.
     */
    public final FullScreenCallback fullScreenCallback1 = new FullScreenCallback(this, 1);

    public final InterstitialAdCallback interstitialLoadCallback = new InterstitialAdCallback(this);

    public final RewardedAdLoadCallback3 rewardedInterstitialCallback = new RewardedAdLoadCallback3(this);

    public final AppOpenAdLoadCallback1 appOpenCallback1 = new AppOpenAdLoadCallback1(this);

    /**
     * Attached to appOpenAd2 just before it is shown.
     */
    public final FullScreenCallback fullScreenCallback2 = new FullScreenCallback(this, 2);

    public final AppOpenAdLoadCallback2 appOpenCallback2 = new AppOpenAdLoadCallback2(this);

    public final NativeAdLoadCallback nativeAdCallback = new NativeAdLoadCallback(this);

    public final NativeAdListener nativeAdListener = new NativeAdListener(this);


    /**
     * Set by onStop; showAdIfAvailable refuses to show within a configured number of minutes after
     * it. The initial -1 makes the gap huge, so the first start is not blocked.
     */
    public long lastStopTime = -1;

    @Override
    public final boolean isAvailable() {
        // Returns false whenever DEBUG is off; with a delegate in next, the answer comes from the
        // delegate.
        if (DEBUG){
            if (next != null) {
                return next.isAvailable();
            }
            String logInfo = "checkAd " + this;
            int i = AdConstants.logLevel;
            Log.i("AdBean", logInfo);

            // Any held ad object together with a suc status counts, checked in this order and
            // regardless of type; native also needs at least one queued ad.
            if (interstitialAd != null && TextUtils.equals(loadStatus, "suc")) return true;
            if (rewardedInterstitialAd != null && TextUtils.equals(loadStatus, "suc")) return true;
            if (TextUtils.equals(loadStatus, "suc") && CollectionUtils.isNotEmpty(nativeAds)) return true;
            if (rewardedAd != null && TextUtils.equals(loadStatus, "suc")) return true;
            // App-open slots fall through to hasValidAd, which accepts either of the two sets.
            if (TextUtils.equals("app_open", type)){ return hasValidAd(); }
        }
        return false;
    }

    @Override
    public final Object getAd() {
        if (!DEBUG){ return null; }
        if (next != null) {
            return next.getAd();
        }
        super.getAd();
        if (TextUtils.equals(type, "interstitial") && interstitialAd != null) {
            return interstitialAd;
        }
        // Native ads are consumed: removeFirst takes one off the queue, so three loaded ads serve
        // three calls, whereas the interstitial is returned but kept in its field.
        if (TextUtils.equals(type, "native") && CollectionUtils.isNotEmpty(nativeAds)) {
            return nativeAds.removeFirst();
        }
        // Every other type, and an interstitial or native slot with nothing loaded, gets null.
        return null;
    }

    @Override
    public final void loadAd(Activity activity) {
        // super.loadAd runs in every case, even when the gates below stop this slot from loading.
        super.loadAd(activity);
        // The calling thread must have a Looper; on a thread without one, nothing happens past
        // super.loadAd.
        if (DEBUG && next == null && Looper.myLooper() != null) {
            Context appContext = activity.getApplicationContext();
            int clickAdCount = EventLogger.getDailyCount(appContext, "daily_click_ad");
            int showAdCount = EventLogger.getDailyCount(appContext, "daily_show_ad");
            int reqFilledCount = EventLogger.getDailyCount(appContext, "daily_req_ad_filled");
            int reqNoFilledCount = EventLogger.getDailyCount(appContext, "daily_req_ad_no_filled");
            int totalReqCount = reqFilledCount + reqNoFilledCount;
            // Stops only when all three daily caps are exceeded at once; requests over their cap
            // while shows are still under theirs do not stop the load.
            if (totalReqCount > EventLogger.maxAdRequests && showAdCount > EventLogger.maxAdShows && clickAdCount > EventLogger.maxAdClicks) return;
            if (!EventLogger.canRequestAd(appContext) || !EventLogger.adsEnabled) return;
            // 检查请求间隔
            long intervalMillis = AdUtils.getRequestInterval(appContext) * 1000L;
            if (TextUtils.equals(type, "app_open")) {
                // AppOpen：检查请求和展示间隔
                if (System.currentTimeMillis() - requestTime < intervalMillis && System.currentTimeMillis() - showTime < intervalMillis) {
                    String skipLog = "updateAd " + type + " " + pid + " 请求间隔小于30秒";
                    Log.i("AdBean", skipLog);
                    return;
                }
            } else {
                // 其他广告类型：检查请求间隔
                if (System.currentTimeMillis() - requestTime < intervalMillis) {
                    String skipLog = "updateAd " + type + " " + pid + " 请求间隔小于30秒";
                    Log.i("AdBean", skipLog);
                    return;
                }
            }
            if (TextUtils.equals(type, "interstitial")){
                // Reloads only from none, fail or an expired suc; while loading or holding a fresh
                // ad nothing is requested, so repeated calls don't stack requests.
                if (TextUtils.equals(loadStatus, "fail") || TextUtils.equals(loadStatus, "none")
                        || (TextUtils.equals(loadStatus, "suc") && isExpired())){
                    AdRequest request = new AdRequest.Builder().build();
                    String adid = this.pid;
                    Log.i("AdBean", "loadAd: load interstitial" + adid);
                    // The result arrives in interstitialLoadCallback; the status becomes loading
                    // right after the call is issued.
                    InterstitialAd.load(appContext, adid, request, interstitialLoadCallback);
                    requestTime = System.currentTimeMillis();
                    loadStatus = "loading";
                }
            } else if (TextUtils.equals(type, "reward_interstitial")) {
                if (TextUtils.equals(loadStatus, "fail") || TextUtils.equals(loadStatus, "none")
                        || (TextUtils.equals(loadStatus, "suc") && isExpired())) {
                    AdRequest request = new AdRequest.Builder().build();

                    RewardedInterstitialAd.load(appContext, this.pid, request, rewardedInterstitialCallback);
                    loadStatus = "loading";
                    requestTime = System.currentTimeMillis();
                }
            } else if (TextUtils.equals(type, "native")) {
                // Native also reloads when no loader exists yet, or when the queue is empty and
                // the previous loader has finished, whatever the status says; the null check comes
                // first so isLoading is never called on null.
                if (TextUtils.equals(loadStatus, "fail") || TextUtils.equals(loadStatus, "none")
                        || (TextUtils.equals(loadStatus, "suc") && isExpired())
                        || nativeAdLoader == null
                        || (nativeAds.size() == 0 && !nativeAdLoader.isLoading())) {
                    String adid = this.pid;
                    Log.i("AdBean", "updateAd : native " + this);
                    nativeAdLoader = new AdLoader.Builder(appContext, adid)
                            .forNativeAd(nativeAdCallback)
                            .withAdListener(nativeAdListener)
                            .withNativeAdOptions(new NativeAdOptions.Builder()
                                    .setAdChoicesPlacement(1)
                                    .build())
                            .build();
                    // Asks for up to three native ads in one request; nativeAdCallback receives
                    // each ad that loads.
                    nativeAdLoader.loadAds(new AdRequest.Builder().build(), 3);
                    loadStatus = "loading";
                    requestTime = System.currentTimeMillis();
                }
            } else if (TextUtils.equals(type, "reward")) {
                // Rewarded also reloads whenever rewardedAd is null, regardless of status.
                if (rewardedAd == null || TextUtils.equals(loadStatus, "fail") || TextUtils.equals(loadStatus, "none")
                        || (TextUtils.equals(loadStatus, "suc") && isExpired())) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    String adIpdUnit = this.pid;
                    String logInfoLoad = "load rewardedAd " + this;
                    Log.i("AdBean", logInfoLoad);
                    // Here status and requestTime are set before load is called, unlike in the
                    // interstitial branch.
                    loadStatus = "loading";
                    requestTime = System.currentTimeMillis();
                    // A new callback object per request; loadAd passes 1 where preload passes 0.
                    RewardedAd.load(appContext, adIpdUnit, adRequest, new RewardAdLoadCallback(this, 1));
                }
            }
        }
    }

    @Override
    public final void setType(String type) {
        this.type = type;
        if (TextUtils.equals(type, "app_open")) {
            // 注册Activity生命周期回调
            EventLogger.application.registerActivityLifecycleCallbacks(this);
            // DelayedTask with mode 1 runs later on the main handler, after setType has returned.
            EventLogger.mainHandler.post(new DelayedTask(1, this));
        }
    }

    @Override
    public final void preload(Context context) {
        // Unlike loadAd, this path has an app_open branch, and it checks the caps and the request
        // interval before the EventLogger switches.
        if (DEBUG && next == null && Looper.myLooper() != null) {
            Context appContext = context.getApplicationContext();

            int clickAdCount = EventLogger.getDailyCount(appContext, "daily_click_ad");
            int showAdCount = EventLogger.getDailyCount(appContext, "daily_show_ad");
            int reqFilledCount = EventLogger.getDailyCount(appContext, "daily_req_ad_filled");
            int reqNoFilledCount = EventLogger.getDailyCount(appContext, "daily_req_ad_no_filled");
            int totalReqCount = reqFilledCount + reqNoFilledCount;
            if (totalReqCount > EventLogger.maxAdRequests && showAdCount > EventLogger.maxAdShows && clickAdCount > EventLogger.maxAdClicks) return;
            // 检查请求间隔
            long intervalMillis = AdUtils.getRequestInterval(appContext) * 1000L;
            if (TextUtils.equals(type, "app_open")) {
                // AppOpen：检查请求和展示间隔
                if (System.currentTimeMillis() - requestTime < intervalMillis && System.currentTimeMillis() - showTime < intervalMillis) {
                    String skipLog = "updateAd " + type + " " + pid + " 请求间隔小于30秒";
                    Log.i("AdBean", skipLog);
                    return;
                }
            } else {
                // 其他广告类型：检查请求间隔
                if (System.currentTimeMillis() - requestTime < intervalMillis) {
                    String skipLog = "updateAd " + type + " " + pid + " 请求间隔小于30秒";
                    Log.i("AdBean", skipLog);
                    return;
                }
            }

            // 检查主开关状态
            if (!EventLogger.canRequestAd(appContext) || !EventLogger.adsEnabled) {
               return;
            }

            String logInfo = "updateAd " + this;
            int i = AdConstants.logLevel;
            Log.i("AdBean", logInfo);

            if (TextUtils.equals(type, "interstitial")){
                if (TextUtils.equals(loadStatus, "fail") || TextUtils.equals(loadStatus, "none")
                        || (TextUtils.equals(loadStatus, "suc") && isExpired())){
                    AdRequest adRequest = new AdRequest.Builder().build();
                    String adIpdUnit = pid;
                    Log.i("AdBean", "updateAd: load interstitial " + adIpdUnit);
                    InterstitialAd.load(appContext, adIpdUnit, adRequest, interstitialLoadCallback);
                    requestTime = System.currentTimeMillis();
                    loadStatus = "loading";
                }
            } else if (TextUtils.equals(type, "reward_interstitial")) {
                if (TextUtils.equals(loadStatus, "fail") || TextUtils.equals(loadStatus, "none")
                        || (TextUtils.equals(loadStatus, "suc") && isExpired())) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    String adIpdUnit = pid;
                    RewardedInterstitialAd.load(appContext, adIpdUnit, adRequest, rewardedInterstitialCallback);
                    loadStatus = "loading";
                    requestTime = System.currentTimeMillis();
                }
            }else if (TextUtils.equals(type, "app_open")){
                // 检查加载间隔
                if (System.currentTimeMillis() - requestTime > intervalMillis) {
                    if (TextUtils.equals(loadStatus, "fail") || TextUtils.equals(loadStatus, "none")
                            || (TextUtils.equals(loadStatus, "suc") && isExpired())) {
                        AdRequest adRequest1 = new AdRequest.Builder().build();
                        String adUnitId1 = pid;
                        try {
                            Log.i("AdBean", "updateAd: AppOpenAd1.load " + adUnitId1);
                            AppOpenAd.load(appContext, adUnitId1, adRequest1, appOpenCallback1);
                            loadStatus = "loading";
                            requestTime = System.currentTimeMillis();
                        } catch (Exception e) {
                            Log.i("AdBean", "updateAd: AppOpenAd1.load exception " + e);
                            loadStatus = "none";
                        }
                    }
                } else {
                    String skipLog = "updateAd " + type + " " + pid + " 请求间隔小于30秒";
                    Log.i("AdBean", skipLog);
                }

                // 执行第二套广告加载
                if (!TextUtils.isEmpty(adUnit) && !TextUtils.equals("0", adUnit)) {
                    // Throttled by showTime, which this block stamps when it starts a load, so
                    // showTime acts as the second set's request time; the entry check above also
                    // reads it.
                    if (System.currentTimeMillis() - showTime > intervalMillis) {
                        if (TextUtils.equals(appOpenState2, "fail") || TextUtils.equals(appOpenState2, "none")
                                || (TextUtils.equals(appOpenState2, "suc") && isAppOpenExpired())) {
                            AdRequest adRequest2 = new AdRequest.Builder().build();
                            String adUnitId2 = adUnit;
                            try {
                                Log.i("AdBean", "updateAd: AppOpenAd2.load");
                                AppOpenAd.load(appContext, adUnitId2, adRequest2, appOpenCallback2);
                                appOpenState2 = "loading";
                                showTime = System.currentTimeMillis();
                            } catch (Exception e) {
                                Log.i("AdBean", "updateAd: AppOpenAd2.load exception " + e);
                                appOpenState2 = "none";
                            }
                        }
                    } else {
                        String skipLog = "updateAd " + type + " " + pid + " 请求间隔小于30秒";
                        Log.i("AdBean", skipLog);
                    }
                }
            } else if (TextUtils.equals(type, "native")){

                if (TextUtils.equals(loadStatus, "fail") || TextUtils.equals(loadStatus, "none")
                        || (TextUtils.equals(loadStatus, "suc") && isExpired())
                        || nativeAdLoader == null
                        || (nativeAds.isEmpty() && !nativeAdLoader.isLoading())) {
                    String adIpdUnit = pid;
                    Log.i("AdBean", "updateAd : native " + this);
                    nativeAdLoader = new AdLoader.Builder(appContext, adIpdUnit)
                            .forNativeAd(nativeAdCallback)
                            .withAdListener(nativeAdListener)
                            .withNativeAdOptions(new NativeAdOptions.Builder()
                                    .setAdChoicesPlacement(1)
                                    .build())
                            .build();
                    nativeAdLoader.loadAds(new AdRequest.Builder().build(), 3);
                    loadStatus = "loading";
                    requestTime = System.currentTimeMillis();
                }
            } else if (TextUtils.equals(type, "reward")) {
                if (rewardedAd == null || TextUtils.equals(loadStatus, "fail") || TextUtils.equals(loadStatus, "none")
                        || (TextUtils.equals(loadStatus, "suc") && isExpired())) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    String adIpdUnit = pid;
                    Log.i("AdBean", "load update rewardedAd " + this);
                    loadStatus = "loading";
                    requestTime = System.currentTimeMillis();
                    // Passes 0 to the callback, where loadAd passes 1.
                    RewardedAd.load(appContext, adIpdUnit, adRequest, new RewardAdLoadCallback(this, 0));
                }
            }
        }
    }

    // 检查是否有可用广告
    public final boolean hasValidAd() {
        // True if either set has a suc status, a non-null ad and has not expired; the first set's
        // expiry comes from the inherited isExpired, the second set's from isAppOpenExpired.
        return (TextUtils.equals(loadStatus, "suc") && appOpenAd1 != null && !isExpired()) ||
                (TextUtils.equals(appOpenState2, "suc") && appOpenAd2 != null && !isAppOpenExpired());
    }

    // 检查AppOpen2是否过期（1小时）
    public final boolean isAppOpenExpired() {
        if (appOpenLoadTime < 0) return true;
        // 3,600,000 ms is one hour: an ad loaded 59 minutes ago is valid, one loaded 61 minutes
        // ago is not.
        return System.currentTimeMillis() - appOpenLoadTime > 3_600_000L;
    }

    // 包含两套广告展示
    public final void showAdIfAvailable() {
        if (DEBUG && !EventLogger.appOpenDisabled) {
            // The activity comes from the last onActivityStarted or onActivityResumed; if it has
            // been collected, nothing is shown or scheduled.
            Activity currentActivity = activityRef != null ? activityRef.get() : null;
            if (currentActivity == null) {
                return;
            }
            if (!hasValidAd()) {
                EventLogger.getInstance(EventLogger.application);
                // Without a valid ad, it posts a ShowAdRunnable on the main handler two seconds
                // later and returns.
                EventLogger.mainHandler.postDelayed(new ShowAdRunnable(this, 0), 2000L);
                return;
            }
            String currentActName = activityRef != null ? currentActivity.getLocalClassName() : "";
            int adConstant = AdConstants.logLevel;
            Log.i("AdBean", "showAdIfAvailable: " + currentActName + " " + lastShowTime);
            // The minimum gap after a stop is a float preference in minutes, defaulting to 5.0,
            // times 60000: with the default, a stop 4 minutes ago (240000 ms < 300000 ms) blocks
            // the show.
            if (System.currentTimeMillis() - lastStopTime < EventLogger.application.getSharedPreferences("damixgg_pref", 0).getFloat("openapp_ad_use_third_app_min_d5", 5.0f) * 60000.0f) {
                return;
            }
            // Blocks while an ad is marked as showing, or while lastShowTime is negative, which
            // covers its initial -1 and the reset that onStop makes when the screen is off.
            if (showingAd || lastShowTime < 0) return;
            if (!AdUtils.canShowOpenAd(EventLogger.application)) return;
            // Suppressed by a global flag, and on certain screens: a theme download activity, any
            // activity whose name ends in AddItemActivity, and the SDK's own ad activity.
            if (EventLogger.suppressOpenAd || TextUtils.equals("com.welrovan.theme.store.ThemeDownloadActivity", currentActName) || currentActName.endsWith("AddItemActivity") || TextUtils.equals("com.google.android.gms.ads.AdActivity", currentActName)) return;

            // 优先展示第一套广告
            if (TextUtils.equals(loadStatus, "suc") && appOpenAd1 != null && !isExpired()) {

                Log.i("AdBean", "showAdIfAvailable: 展示开屏广告 1");
                appOpenAd1.setFullScreenContentCallback(fullScreenCallback1);
                appOpenAd1.show(currentActivity);
            } else if (TextUtils.equals(appOpenState2, "suc") && appOpenAd2 != null && !isAppOpenExpired()) {
                // 第二套广告展示
                Log.i("AdBean", "showAdIfAvailable: 展示开屏广告 2");
                appOpenAd2.setFullScreenContentCallback(fullScreenCallback2);
                appOpenAd2.show(currentActivity);
            }
            // hasValidAd checked the same conditions above, so one of the two branches has run
            // unless an ad expired in between.
            AdUtils.recordOpenAdShow(EventLogger.application);
        }
    }


    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Only started and resumed update the reference; pause, stop and destroy leave it pointing
        // at the last activity.
        Log.i("AdBean", "onActivityStarted: " + activity);
        // 获取当前Activity
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Log.i("AdBean", "onActivityResumed: ");
        // 获取当前Activity
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // 获取当前Activity
        if (!EventLogger.openAdOnStart) {
            return;
        }
        Activity currentActivity = activityRef != null ? activityRef.get() : null;
        if (currentActivity == null) {
            return;
        }
        Log.i("AdBean", "onStart: " + currentActivity.getIntent());
        // With extraChecks on and one particular device brand, the show is deferred by posting
        // ShowAdRunnable to the decor view's queue instead of calling showAdIfAvailable directly;
        // a failure while posting is only printed.
        if (AppFlags.extraChecks
                && activityRef != null
                && "realme".equalsIgnoreCase(Build.BRAND)){
            try {
                currentActivity.getWindow().getDecorView().postDelayed(new ShowAdRunnable(this, 1), 0);
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            showAdIfAvailable();
        }
        Log.i("AdBean", "onStart");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        Log.i("AdBean", "onStop: ");
        // This timestamp feeds the minimum-gap check in showAdIfAvailable.
        lastStopTime = System.currentTimeMillis();
        if (AppFlags.extraChecks) {
            try {
                WindowManager windowManager = (WindowManager) EventLogger.application.getSystemService(Context.WINDOW_SERVICE);
                int state = windowManager.getDefaultDisplay().getState();
                Log.i("AdBean", "onStop: " + state);
                // Display state 1 is Display.STATE_OFF; with the screen off, lastShowTime goes
                // back to -1, which blocks showAdIfAvailable until it is set again, and
                // EventLogger is told the screen is off.
                if (state == 1) {
                    lastShowTime = -1;
                    EventLogger.setScreenOff(true);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Created with mode 0; showAdIfAvailable attaches the mode 1 and mode 2 callbacks instead.
     */
    public final FullScreenCallback retryCallback = new FullScreenCallback(this, 0);
}
