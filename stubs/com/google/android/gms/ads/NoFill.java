// Part of the stand-in for the public Google Mobile Ads API (play-services-ads-api), which no
// registry here serves; the real API has no such class. Ads never load in this build: each load
// calls back, on the main thread, that no ad was found.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Reports the end of an ad load that found no ad.
 */
public final class NoFill {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private NoFill() {
    }

    /** The error every load ends with. */
    public static LoadAdError error() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill: ads are not part of this build.",
                "com.google.android.gms.ads", null);
    }

    /** Tells callback, on the main thread, that the load found no ad. */
    public static void report(AdLoadCallback<?> callback) {
        mainHandler.post(() -> callback.onAdFailedToLoad(error()));
    }

    /** Tells listener, on the main thread, that the load found no ad. */
    public static void report(AdListener listener) {
        mainHandler.post(() -> listener.onAdFailedToLoad(error()));
    }
}
