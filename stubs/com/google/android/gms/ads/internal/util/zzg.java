// Stand-in for com.google.android.gms.ads.internal.util.zzg of the Google Mobile Ads SDK
// (play-services-ads, obfuscated name as the app calls it), which no registry here serves: the
// SDK's stored settings. Ads never load in this build.
package com.google.android.gms.ads.internal.util;

/**
 * The ads SDK's stored settings.
 */
public class zzg {
    private final boolean offlineSignalsDisabled;

    public zzg(boolean offlineSignalsDisabled) {
        this.offlineSignalsDisabled = offlineSignalsDisabled;
    }

    /** Whether collecting offline signals is turned off. */
    public boolean zzN() {
        return offlineSignalsDisabled;
    }
}
