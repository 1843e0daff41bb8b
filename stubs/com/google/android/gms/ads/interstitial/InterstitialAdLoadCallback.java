// Stand-in for the public Google Mobile Ads API (play-services-ads-api), which no registry here
// serves. Ads never load in this build: every load reports "no fill" and no ad is ever shown.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/**
 * Told how an interstitial load ended.
 */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
