// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, obfuscated name as the app
// calls it), which no registry here serves. Ads never load in this build.
package com.google.android.gms.ads.internal.client;

import android.os.Bundle;

/**
 * The parcel form of an ad request, with its extras. Nothing is ever sent.
 */
public final class zzm {
    public Bundle extras;
}
