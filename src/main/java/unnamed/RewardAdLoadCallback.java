/*
 * Records the outcome of a rewarded ad load in a shared AdBean. A failure clears rewardedAd and
 * sets loadStatus to "fail". A success stores the ad, sets "suc" and attaches adBean.retryCallback
 * as the ad's full-screen callback. The two mode branches differ only in the log level of the
 * success message.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardAdLoadCallback extends RewardedAdLoadCallback
{
    public final int mode;
    public final AdBean adBean;
    
    public RewardAdLoadCallback(AdBean adBean, int mode)
    {
        this.mode = mode;
        this.adBean = adBean;
    }
    
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError)
    {
        if (this.mode != 0)
        {
            Log.d("AdBean", loadAdError.getMessage());
            this.adBean.rewardedAd = null;
            this.adBean.loadStatus = "fail";
            // The object is logged through String.valueOf, which gives its toString form.
            Log.i("AdBean", "AdFail reward: ".concat(String.valueOf(this)));
            return;
        }
        else
        {
            Log.d("AdBean", loadAdError.getMessage());
            this.adBean.rewardedAd = null;
            this.adBean.loadStatus = "fail";
            Log.i("AdBean", "AdFail reward: ".concat(String.valueOf(this)));
            return;
        }
    }
    
    @Override
    public final void onAdLoaded(RewardedAd rewardedAd)
    {
        if (this.mode != 0)
        {
            this.adBean.rewardedAd = rewardedAd;
            this.adBean.loadStatus = "suc";
            // The callback is attached through the field assigned two lines above, so it lands on
            // the ad just loaded.
            this.adBean.rewardedAd.setFullScreenContentCallback(this.adBean.retryCallback);
            Log.i("AdBean", "Ad was loaded.");
            return;
        }
        else
        {
            this.adBean.rewardedAd = rewardedAd;
            this.adBean.loadStatus = "suc";
            this.adBean.rewardedAd.setFullScreenContentCallback(this.adBean.retryCallback);
            // This is the same message as the other branch, logged at debug instead of info.
            Log.d("AdBean", "Ad was loaded.");
            return;
        }
    }
}
