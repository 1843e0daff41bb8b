// Stand-in for the public Google Mobile Ads API (play-services-ads-api), which no registry here
// serves. Ads never load in this build: nothing calls these callbacks but the app's own code.
package com.google.android.gms.ads.mediation.customevent;

import android.view.View;

/**
 * The events a banner custom event reports; onAdLoaded hands over the banner's view.
 */
public interface CustomEventBannerListener extends CustomEventListener {
    void onAdLoaded(View view);
}
