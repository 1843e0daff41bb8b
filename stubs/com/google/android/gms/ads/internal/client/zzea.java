// Stand-in for com.google.android.gms.ads.internal.client.zzea of the Google Mobile Ads SDK
// (play-services-ads, obfuscated name as the app calls it), which no registry here serves. Ads
// never load in this build, so no response is ever cached.
package com.google.android.gms.ads.internal.client;

/**
 * An ad response kept in the SDK's preload cache.
 */
public class zzea {
}
