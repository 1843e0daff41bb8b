// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, obfuscated name as the app
// calls it), which no registry here serves. Ads never load in this build.
package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * The owner of an ad's overlay: the context it opens from (a).
 */
public final class zzbsi {
    public final Context a;

    public zzbsi(Context context) {
        this.a = context;
    }
}
