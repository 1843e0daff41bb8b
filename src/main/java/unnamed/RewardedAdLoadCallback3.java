/*
 * Reports how a rewarded interstitial load ends on one AdBean. On failure it logs the error
 * message, cause and code together with the bean's toString under the tag AdBean. On success it
 * wires the bean's full-screen callback into the ad.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

/**
 * Load callback that stores a loaded rewarded interstitial on its AdBean and marks that bean's
 * status when loading fails.
 */
public final class RewardedAdLoadCallback3 extends RewardedInterstitialAdLoadCallback {

    public final AdBean adManager;


    public RewardedAdLoadCallback3(AdBean adManager) {
        this.adManager = adManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // The status is set before logging and counting, so the bean reads as failed even if a
        // later step throws.
        adManager.loadStatus = "fail";
        String message = "onAdFailedToLoad " + loadAdError.getMessage() + loadAdError.getCause() + " " + loadAdError.getCode() + adManager.toString();
        Log.i("AdBean", message);
        // Counts each unfilled request under a daily key through the shared EventLogger
        // application.
        EventLogger.incrementCounter(EventLogger.application, "daily_req_ad_no_filled");
    }


    @Override
    public final void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
        super.onAdLoaded(rewardedInterstitialAd);
        adManager.rewardedInterstitialAd = rewardedInterstitialAd;
        // The full-screen callback is attached before markLoadSuccess, so it is already in place
        // when the bean signals the load succeeded.
        rewardedInterstitialAd.setFullScreenContentCallback(adManager.fullScreenCallback1);
        adManager.markLoadSuccess();
    }

}
