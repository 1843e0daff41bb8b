package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Follows an AdBean's native ads: a failed load marks the slot failed when no ad is queued, and
 * impressions and clicks count toward the daily limits.
 */
public final class NativeAdListener extends AdListener {
    public final AdBean adBean;

    public NativeAdListener(AdBean adBean) {
        this.adBean = adBean;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // With ads still queued, a failed load leaves the status as it is, so the queued ads can
        // still be shown.
        if (adBean.nativeAds.isEmpty()) {
            adBean.loadStatus = "fail";
        }
        // Counted on every failure, whether or not ads are queued.
        EventLogger.incrementCounter(EventLogger.application, "daily_req_ad_no_filled");
    }

    @Override
    public final void onAdImpression() {
        EventLogger.incrementCounter(EventLogger.application, "daily_show_ad");
    }

    @Override
    public final void onAdClicked() {
        EventLogger.incrementCounter(EventLogger.application, "daily_click_ad");
    }
}
