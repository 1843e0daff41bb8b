// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, obfuscated name as the app
// calls it), which no registry here serves. Ads never load in this build; this is the SDK's logger.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

/**
 * The ads SDK's log: zze info, zzg and zzh errors, zzj and zzk warnings, zzl a failed remote call.
 */
public final class zzo {
    public static final String TAG = "Ads";

    private zzo() {
    }

    public static void zze(String message) {
        Log.i(TAG, message);
    }

    public static void zzg(String message) {
        Log.e(TAG, message);
    }

    public static void zzh(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void zzj(String message) {
        Log.w(TAG, message);
    }

    public static void zzk(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void zzl(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
