/*
 * Receives the result of loading one interstitial ad and records it on the owning AdBean: a
 * failure marks it "fail", logs the error details and raises a daily counter, while a success
 * stores the ad.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialAdCallback extends InterstitialAdLoadCallback {
    public final AdBean owner;

    public InterstitialAdCallback(AdBean adBean) {
        this.owner = adBean;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AdBean adBean = this.owner;
        adBean.loadStatus = "fail";
        String str = "onAdFailedToLoad " + loadAdError.getDomain() + " " + loadAdError.getMessage() + " " + loadAdError.getCause() + " " + loadAdError.getCode();
        int level = AdConstants.logLevel;
        Log.i("AdBean", str + adBean.toString());
        // Each failed load adds one to the "daily_req_ad_no_filled" counter.
        EventLogger.incrementCounter(EventLogger.application, "daily_req_ad_no_filled");
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        AdBean adBean = this.owner;
        // The ad is stored and given the owner's full-screen callback before markLoadSuccess runs.
        adBean.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(adBean.fullScreenCallback1);
        adBean.markLoadSuccess();
    }
}
