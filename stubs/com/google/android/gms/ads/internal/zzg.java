// Stand-in for com.google.android.gms.ads.internal.zzg of the Google Mobile Ads SDK
// (play-services-ads, obfuscated name as the app calls it), which no registry here serves. Ads
// never load in this build.
package com.google.android.gms.ads.internal;

import android.view.View;

/**
 * Told about an ad's clicks: zza with the view that was clicked, zzb when the click is recorded,
 * zzc when the click was not recorded.
 */
public interface zzg {
    void zza(View view);

    void zzb();

    void zzc();
}
