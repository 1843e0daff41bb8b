// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, obfuscated name as the app
// calls it), which no registry here serves. Ads never load in this build.
package com.google.android.gms.ads.internal.util.client;

import android.content.Context;

/**
 * Loads the SDK's dynamically delivered modules.
 */
public final class zzs {
    private zzs() {
    }

    /**
     * Makes an object of a class of a dynamically delivered module through creator. No such module
     * is part of this build, so loading always fails.
     */
    public static Object zzb(Context context, String className, Object creator) throws zzr {
        throw new zzr("The ads module " + className + " is not part of this build");
    }
}
