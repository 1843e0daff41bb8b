// Stand-in for the public Google Mobile Ads API (play-services-ads-api), which no registry here
// serves. Ads never load in this build: nothing calls these callbacks but the app's own code.
package com.google.android.gms.ads.mediation;

/**
 * Maps a mediated network's native ad onto the fields of a unified native ad.
 */
public abstract class UnifiedNativeAdMapper extends NativeAdMapper {
}
