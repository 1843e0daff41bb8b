// Stand-in for com.google.android.gms.ads.mediation.MediationRewardedAdCallback of the Google Mobile
// Ads SDK (play-services-ads), which no registry here serves. Ads never load in this build.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * What a mediation adapter tells the SDK about a rewarded ad it shows.
 */
public interface MediationRewardedAdCallback {
    void onAdClosed();

    void onAdFailedToShow(AdError adError);

    void onAdFailedToShow(String message);

    void onAdOpened();

    void onUserEarnedReward();

    void onUserEarnedReward(RewardItem rewardItem);

    void onVideoComplete();

    void onVideoStart();

    void reportAdClicked();

    void reportAdImpression();
}
