// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, obfuscated name as the app
// calls it), which no registry here serves. Ads never load in this build; this is the SDK's
// verbose log.
package com.google.android.gms.ads.internal.util;

import android.util.Log;

/**
 * Verbose (zza) and error (zzb) log lines of the ads SDK.
 */
public final class zze {
    private zze() {
    }

    public static void zza(String message) {
        Log.v("Ads", message);
    }

    public static void zzb(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
