// Stand-in for the public Google Mobile Ads API (play-services-ads-api), which no registry here
// serves. Ads never load in this build: nothing calls these callbacks but the app's own code.
package com.google.android.gms.ads.mediation;

/**
 * A mediation adapter that can load native ads.
 */
public interface MediationNativeAdapter {
}
