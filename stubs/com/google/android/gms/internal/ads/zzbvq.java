// Stand-in for com.google.android.gms.internal.ads.zzbvq of the Google Mobile Ads SDK
// (play-services-ads, obfuscated name as the app calls it), which no registry here serves: the
// parcel of a signals request. Ads never load in this build.
package com.google.android.gms.internal.ads;

/**
 * The parcel of a request for an ad's signals: n is the request's query (JSON); r is the request
 * as the SDK's request service takes it; timing is the timing record of the request once it was
 * sent (its time and HTTP status code).
 */
public final class zzbvq {
    public final String n;
    public Object r;
    public Object timing;

    public zzbvq(String n) {
        this.n = n;
    }
}
