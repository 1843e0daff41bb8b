// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, obfuscated name as the app
// calls it), which no registry here serves. Ads never load in this build.
package com.google.android.gms.ads.internal.client;

/**
 * The version info of a bundled lite ads SDK.
 */
public final class zzfd {
    private final String version;

    public zzfd(String version) {
        this.version = version;
    }

    /** The version, as text. */
    public String zzb() {
        return version;
    }
}
