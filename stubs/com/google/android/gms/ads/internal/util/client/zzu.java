// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, obfuscated name as the app
// calls it), which no registry here serves. Ads never load in this build.
package com.google.android.gms.ads.internal.util.client;

/**
 * Takes a URL to ping.
 */
public interface zzu {
    void zza(String url);
}
