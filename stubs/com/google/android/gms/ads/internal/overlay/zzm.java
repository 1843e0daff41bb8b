// Stand-in for com.google.android.gms.ads.internal.overlay.zzm of the Google Mobile Ads SDK
// (play-services-ads, obfuscated name and obfuscated member names as the app calls them), which no
// registry here serves. Ads never load in this build, so no overlay is ever opened.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

/**
 * The full-screen overlay an ad opens in: the activity it lives in (k) and the reason it was
 * closed with (F).
 */
public class zzm {
    public final Activity k;
    public int F;

    public zzm(Activity activity) {
        this.k = activity;
    }
}
