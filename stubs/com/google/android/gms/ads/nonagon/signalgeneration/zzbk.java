// Stand-in for com.google.android.gms.ads.nonagon.signalgeneration.zzbk of the Google Mobile Ads
// SDK (play-services-ads, obfuscated name as the app calls it), which no registry here serves: the
// signals generated for an ad request. Ads never load in this build.
package com.google.android.gms.ads.nonagon.signalgeneration;

/**
 * The signals generated for an ad request, in their encoded form.
 */
public final class zzbk {
    public final String signals;

    public zzbk(String signals) {
        this.signals = signals;
    }
}
