// Stand-in for com.google.android.gms.ads.internal.client.zzt of the Google Mobile Ads SDK
// (play-services-ads, obfuscated name as the app calls it), which no registry here serves: the
// info an ad is shown with. Ads never load in this build.
package com.google.android.gms.ads.internal.client;

/**
 * The info an ad is shown with.
 */
public final class zzt {
}
