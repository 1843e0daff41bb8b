// Stand-in for the public Google Mobile Ads API (play-services-ads-api), which no registry here
// serves. Ads never load in this build: nothing calls these callbacks but the app's own code.
package com.google.android.gms.ads.mediation;

import android.view.View;

/**
 * A mediated banner ad that may run the interscroller effect itself.
 */
public interface MediationInterscrollerAd {
    View getView();

    boolean shouldDelegateInterscrollerEffect();
}
