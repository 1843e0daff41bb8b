// Stand-in for com.google.android.gms.ads.internal.client.zzbd of the Google Mobile Ads SDK
// (play-services-ads, obfuscated name as the app calls it), which no registry here serves: the
// SDK's client-side registry. Ads never load in this build; only the flag reader the app's code
// asks for is here.
package com.google.android.gms.ads.internal.client;

import unnamed.AdFlag;

/**
 * The ads SDK's client-side services.
 */
public final class zzbd {
    private static final FlagReader flagReader = new FlagReader();

    private zzbd() {
    }

    /** Reads the SDK's flags. */
    public static FlagReader zzc() {
        return flagReader;
    }

    /**
     * Reads the value of a flag. The SDK's flag server is not contacted in this build, so every
     * flag has its default value.
     */
    public static final class FlagReader {
        public final Object a(AdFlag flag) {
            return flag.get();
        }
    }
}
