// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, obfuscated name as the app
// calls it), which no registry here serves. Ads never load in this build.
package com.google.android.gms.ads.internal.overlay;

/**
 * Told what happens to an ad's full-screen overlay: opened, closed, paused, resumed, and the
 * reason code it was closed with (zzdw).
 */
public interface zzr {
    void zzd();

    void zzdk();

    void zzds();

    void zzdt();

    void zzdv();

    void zzdw(int reason);
}
