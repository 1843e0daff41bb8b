// Stand-in for com.google.android.gms.ads.internal.util.zzba of the Google Mobile Ads SDK
// (play-services-ads, obfuscated name as the app calls it), which no registry here serves: the
// SDK's internal exception, which the app's code only tells apart from other failures. Ads never
// load in this build.
package com.google.android.gms.ads.internal.util;

/**
 * A failure inside the ads SDK, with its message.
 */
public final class zzba extends Exception {
    public zzba(String message) {
        super(message);
    }
}
