package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Follows a full-screen ad of an AdBean while it shows. mode 0 is the rewarded ad, mode 1 the
 * interstitial or the first app-open ad, mode 2 the second app-open ad. A shown or failed ad is
 * used up: it is dropped and its slot goes back to "none", so the next load asks for a new one.
 */
public final class FullScreenCallback extends FullScreenContentCallback {
    public final AdBean adBean;
    public final int mode;

    public FullScreenCallback(AdBean adBean, int mode) {
        this.adBean = adBean;
        this.mode = mode;
    }

    /**
     * Drops the ad that just ran so the same ad is never shown twice.
     */
    private void release() {
        switch (mode) {
            case 0:
                adBean.rewardedAd = null;
                adBean.loadStatus = "none";
                break;
            case 2:
                adBean.appOpenAd2 = null;
                adBean.appOpenState2 = "none";
                break;
            // Every mode besides 0 and 2 clears the interstitial, rewarded interstitial and first
            // app-open ad together, as they share loadStatus.
            default:
                adBean.interstitialAd = null;
                adBean.rewardedInterstitialAd = null;
                adBean.appOpenAd1 = null;
                adBean.loadStatus = "none";
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // These fields are static, so the flag and time are shared by every AdBean.
        AdBean.showingAd = true;
        AdBean.lastShowTime = System.currentTimeMillis();
        adBean.showTime = AdBean.lastShowTime;
    }

    @Override
    public final void onAdImpression() {
        EventLogger.incrementCounter(EventLogger.application, "daily_show_ad");
    }

    @Override
    public final void onAdClicked() {
        EventLogger.incrementCounter(EventLogger.application, "daily_click_ad");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Cleared before release and the owner run, so the owner's follow-up sees no ad on screen.
        AdBean.showingAd = false;
        release();
        SharedStateHelper owner = adBean.owner;
        if (owner != null) {
            owner.runOnMain();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        AdBean.showingAd = false;
        // Unlike a dismissal, a failed show does not run the owner.
        release();
    }
}
