/*
 * Receives the result of an app-open ad request and writes it into the AdBean it was built with.
 * On failure the second app-open slot is marked "fail". On success the ad is stored, the slot is
 * marked "suc" and the load time is stamped. Both paths bump a daily fill counter. A load duration
 * is recorded only while a request time is set and canShowOnResume is on, and that flag is then
 * cleared, so later callbacks record nothing until it is set again.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdLoadListener2 extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdBean loader;

    public AppOpenAdLoadListener2(AdBean adBean) {
        this.loader = adBean;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        loader.appOpenState2 = "fail";
        Log.i("AdBean", "onAdFailedToLoad " + "开屏广告2 失败" + loadAdError.getMessage() + loadAdError.getCause() + " " + loadAdError.getCode() + " cause " + loadAdError.getCause());
        EventLogger.incrementCounter(EventLogger.application, "daily_req_ad_no_filled");

        // On failure "-1" is recorded in place of a second count, and the request time is left as
        // it is.
        if (loader.appOpenRequestTime > 0 && loader.canShowOnResume) {
            AdLoadStats.recordLoadSeconds("-1");
            loader.canShowOnResume = false;
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        AppOpenAd ad = (AppOpenAd) obj;
        super.onAdLoaded(ad);
        this.loader.appOpenAd2 = ad;
        this.loader.appOpenState2 = "suc";
        this.loader.appOpenLoadTime = System.currentTimeMillis();
        Log.i("AdBean", "onAdLoadSuc " + "开屏广告2 成功 ");
        EventLogger.incrementCounter(EventLogger.application, "daily_req_ad_filled");
        long now = System.currentTimeMillis();
        long requestTime = this.loader.appOpenRequestTime;

        if (requestTime > 0 && this.loader.canShowOnResume) {
            // Example: 2300 ms gives 2 + 1 = 3 seconds, and exactly 2000 ms gives 2.
            long elapsed = now - requestTime;
            // load time in whole seconds, rounded up
            AdLoadStats.recordLoadSeconds("" + (int) (elapsed / 1000L + (elapsed % 1000L > 0L ? 1 : 0)));
            // Resetting the request time to -1 keeps a later callback from measuring against the
            // same request.
            this.loader.appOpenRequestTime = -1;
            this.loader.canShowOnResume = false;
        }

        // Called last, after the ad, state and timestamps are stored, so the AdBean sees the
        // finished state.
        this.loader.onAppOpenLoaded();
    }
}
