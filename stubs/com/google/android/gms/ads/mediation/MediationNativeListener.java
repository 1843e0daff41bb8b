// Stand-in for the public Google Mobile Ads API (play-services-ads-api), which no registry here
// serves. Ads never load in this build: nothing calls these callbacks but the app's own code.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

/**
 * Told by a native mediation adapter of its ad's events.
 */
public interface MediationNativeListener {
    void onAdClicked(MediationNativeAdapter adapter);

    void onAdClosed(MediationNativeAdapter adapter);

    @Deprecated
    void onAdFailedToLoad(MediationNativeAdapter adapter, int error);

    void onAdFailedToLoad(MediationNativeAdapter adapter, AdError adError);

    void onAdImpression(MediationNativeAdapter adapter);

    void onAdLeftApplication(MediationNativeAdapter adapter);

    void onAdLoaded(MediationNativeAdapter adapter, UnifiedNativeAdMapper unifiedNativeAdMapper);

    void onAdOpened(MediationNativeAdapter adapter);
}
