// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, obfuscated name as the app
// calls it), which no registry here serves. Ads never load in this build.
package com.google.android.gms.ads.internal.util;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.client.zze;

/**
 * Turns a throwable into the ad error parcel sent to the other side: an internal error (code 0)
 * with the throwable's message.
 */
public final class zzbb {
    private zzbb() {
    }

    public static zze zzb(Throwable throwable) {
        return new zze(0, String.valueOf(throwable.getMessage()), AdError.UNDEFINED_DOMAIN, null);
    }
}
