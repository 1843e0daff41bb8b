// Stand-in for com.google.android.gms.ads.internal.util.client.VersionInfoParcel of the Google Mobile
// Ads SDK (play-services-ads), which no registry here serves. Ads never load in this build.
package com.google.android.gms.ads.internal.util.client;

/**
 * The version of the ads SDK's client code.
 */
public final class VersionInfoParcel {
    public final int clientJarVersion;

    public VersionInfoParcel(int clientJarVersion) {
        this.clientJarVersion = clientJarVersion;
    }
}
