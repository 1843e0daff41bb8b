// Stand-in for com.google.android.gms.ads.internal.util.zzbv of the Google Mobile Ads SDK
// (play-services-ads, obfuscated name as the app calls it), which no registry here serves: the
// SDK's checks for its debug overlays. Ads never load in this build.
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

/**
 * The ads SDK's policy validator overlay: when it is shown and the window it is shown in.
 */
public final class zzbv {
    private zzbv() {
    }

    /**
     * Whether the policy validator overlay is shown for an ad with the given response config. The
     * overlay is turned on by the ad's response for a registered test device; no ad response comes
     * in this build, so it is never shown.
     */
    public static boolean zzi(Context context, Object responseConfig) {
        return false;
    }

    /** The layout of the overlay's window: full size, over the app, taking no touches. */
    public static WindowManager.LayoutParams zzb() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        return params;
    }
}
