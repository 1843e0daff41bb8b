// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, obfuscated name as the app
// calls it), which no registry here serves. Ads never load in this build.
package com.google.android.gms.ads.internal.overlay;

import android.content.Context;
import android.util.Log;

/**
 * Opens an ad's full-screen overlay.
 */
public final class zzn {
    public zzn() {
    }

    /** Ads never load in this build, so there is no overlay to open: the request is logged. */
    public static void zza(Context context, AdOverlayInfoParcel info, boolean allowed, Object source) {
        Log.w("Ads", "Ad overlays are not part of this build");
    }
}
