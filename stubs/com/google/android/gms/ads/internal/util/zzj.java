// Stand-in for com.google.android.gms.ads.internal.util.zzj of the Google Mobile Ads SDK
// (play-services-ads, obfuscated name as the app calls it), which no registry here serves: the
// SDK's stored settings as its object graph hands them out. Ads never load in this build.
package com.google.android.gms.ads.internal.util;

/**
 * The ads SDK's stored settings.
 */
public final class zzj extends zzg {
    public zzj(boolean offlineSignalsDisabled) {
        super(offlineSignalsDisabled);
    }
}
