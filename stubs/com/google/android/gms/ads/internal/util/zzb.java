// Stand-in for com.google.android.gms.ads.internal.util.zzb of the Google Mobile Ads SDK
// (play-services-ads, obfuscated name as the app calls it), which no registry here serves. Ads
// never load in this build.
package com.google.android.gms.ads.internal.util;

/**
 * A unit of the SDK's background work; zza does the work.
 */
public abstract class zzb {
    public abstract void zza();
}
