// Stand-in for the public Google Mobile Ads API (play-services-ads-api), which no registry here
// serves. Ads never load in this build: nothing calls these callbacks but the app's own code.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

/**
 * Hears the events of a banner ad that a mediation adapter serves.
 */
public interface MediationBannerListener {
    void onAdLoaded(MediationBannerAdapter adapter);

    @Deprecated
    void onAdFailedToLoad(MediationBannerAdapter adapter, int error);

    void onAdFailedToLoad(MediationBannerAdapter adapter, AdError adError);

    void onAdOpened(MediationBannerAdapter adapter);

    void onAdClosed(MediationBannerAdapter adapter);

    void onAdLeftApplication(MediationBannerAdapter adapter);

    void onAdClicked(MediationBannerAdapter adapter);
}
