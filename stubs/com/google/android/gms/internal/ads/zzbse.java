// Stand-in for com.google.android.gms.internal.ads.zzbse of the Google Mobile Ads SDK
// (play-services-ads, obfuscated name as the app calls it), which no registry here serves: a
// version number of a mediation adapter or of its SDK. Ads never load in this build.
package com.google.android.gms.internal.ads;

/**
 * A version number: major, minor and micro parts.
 */
public final class zzbse {
    public final int major;
    public final int minor;
    public final int micro;

    public zzbse(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + micro;
    }
}
