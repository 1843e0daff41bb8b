// Stand-in for the public Google Mobile Ads API (play-services-ads-api), which no registry here
// serves. Ads never load in this build: every load reports "no fill" and no ad is ever shown.
package com.google.android.gms.ads.nativead;

/**
 * An ad whose parts the app lays out itself. No instance is ever made here.
 */
public abstract class NativeAd {
    /** Told of each native ad that an AdLoader loaded. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
