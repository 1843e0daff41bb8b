// Stand-in for com.google.android.gms.internal.ads.zzbmd of the Google Mobile Ads SDK
// (play-services-ads, obfuscated name as the app calls it), which no registry here serves: the
// status of one mediation adapter. Ads never load in this build.
package com.google.android.gms.internal.ads;

/**
 * The status of one mediation adapter: its class name (k), whether it is ready (l), how long its
 * initialization took in milliseconds (m) and its description (n).
 */
public final class zzbmd {
    public final String k;
    public final boolean l;
    public final int m;
    public final String n;

    public zzbmd(String k, boolean l, int m, String n) {
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
    }
}
