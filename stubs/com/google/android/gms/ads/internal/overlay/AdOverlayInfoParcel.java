// Stand-in for com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel of the Google Mobile
// Ads SDK (play-services-ads), which no registry here serves. Ads never load in this build.
package com.google.android.gms.ads.internal.overlay;

/**
 * What an ad's full-screen overlay shows.
 */
public final class AdOverlayInfoParcel {
}
