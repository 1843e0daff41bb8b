package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Load callback of an AdBean's first app-open ad; its state is the bean's loadStatus.
 */
public final class AppOpenAdLoadCallback1 extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdBean adBean;

    public AppOpenAdLoadCallback1(AdBean adBean) {
        this.adBean = adBean;
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        adBean.appOpenAd1 = ad;
        // The bean records the success state itself.
        adBean.markLoadSuccess();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Cleared so an ad from an earlier load is not kept after a failure.
        adBean.appOpenAd1 = null;
        adBean.loadStatus = "fail";
        // A failed load counts as an unfilled request in the daily counter.
        EventLogger.incrementCounter(EventLogger.application, "daily_req_ad_no_filled");
    }
}
