// Stand-in for com.google.android.gms.internal.ads.zzbge of the Google Mobile Ads SDK
// (play-services-ads, obfuscated name as the app calls it), which no registry here serves: the
// native ad options of a request. Ads never load in this build.
package com.google.android.gms.internal.ads;

/**
 * The native ad options of an ad request.
 */
public final class zzbge {
}
