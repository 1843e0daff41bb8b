// Stand-in for the public Google Mobile Ads API (play-services-ads-api), which no registry here
// serves. Ads never load in this build: nothing calls these callbacks but the app's own code.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

/**
 * Told by a mediation adapter whether its ad loaded; onSuccess returns the callback the adapter
 * reports the ad's later events to.
 */
public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    MediationAdCallbackT onSuccess(MediationAdT ad);

    void onFailure(AdError adError);

    @Deprecated
    void onFailure(String error);
}
