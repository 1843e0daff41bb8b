// Stand-in for com.google.android.gms.ads.internal.client.zzed of the Google Mobile Ads SDK
// (play-services-ads, obfuscated name as the app calls it), which no registry here serves: the
// parcel form of the info of an ad's response. Ads never load in this build.
package com.google.android.gms.ads.internal.client;

/**
 * The info of the response an ad came with.
 */
public final class zzed {
}
