// Stand-in for the public Google Mobile Ads API (play-services-ads-api), which no registry here
// serves. Ads never load in this build: no adapter ever maps a native ad.
package com.google.android.gms.ads.mediation;

/**
 * Maps a mediated network's native ad onto the fields the SDK shows.
 */
public abstract class NativeAdMapper {
}
