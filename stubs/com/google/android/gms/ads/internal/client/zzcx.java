// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, obfuscated name as the app
// calls it), which no registry here serves. Ads never load in this build.
package com.google.android.gms.ads.internal.client;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Turns the binder of a bundled lite ads SDK into its info interface.
 */
public final class zzcx {
    private zzcx() {
    }

    /**
     * The info interface behind binder: the binder's own object when it is one. No lite SDK is
     * part of this build, so there is no remote one to talk to and anything else gives null.
     */
    public static zzcy asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
        return local instanceof zzcy ? (zzcy) local : null;
    }
}
