// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, obfuscated name as the app
// calls it), which no registry here serves. Ads never load in this build.
package com.google.android.gms.ads.internal.client;

/**
 * The parcel form of an ad size, in dp.
 */
public final class zzr {
    public final int width;
    public final int height;

    public zzr(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
