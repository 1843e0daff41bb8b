// Stand-in for com.google.android.gms.ads.rewarded.RewardItem of the Google Mobile Ads SDK
// (play-services-ads), which no registry here serves. Ads never load in this build, so no reward
// is ever given.
package com.google.android.gms.ads.rewarded;

/**
 * A reward a rewarded ad gives: its type and amount.
 */
public interface RewardItem {
    String getType();

    int getAmount();
}
