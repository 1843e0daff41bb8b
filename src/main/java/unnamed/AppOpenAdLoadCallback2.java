package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Load callback of an AdBean's second app-open ad; its state is appOpenState2, and its load time
 * appOpenLoadTime.
 */
public final class AppOpenAdLoadCallback2 extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdBean adBean;

    public AppOpenAdLoadCallback2(AdBean adBean) {
        this.adBean = adBean;
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        adBean.appOpenAd2 = ad;
        adBean.appOpenState2 = "suc";
        // Wall-clock time of the load, from which the ad's age can be measured.
        adBean.appOpenLoadTime = System.currentTimeMillis();
        // A successful load counts as a filled request.
        EventLogger.incrementCounter(EventLogger.application, "daily_req_ad_filled");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        adBean.appOpenAd2 = null;
        adBean.appOpenState2 = "fail";
        // A failed load counts as an unfilled request, as for the first ad.
        EventLogger.incrementCounter(EventLogger.application, "daily_req_ad_no_filled");
    }
}
