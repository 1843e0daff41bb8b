// Stand-in for the public Google Mobile Ads API (play-services-ads-api), which no registry here
// serves. Ads never load in this build: every load reports "no fill" and no ad is ever shown.
package com.google.android.gms.ads;

/**
 * Why an ad did not load.
 */
public final class LoadAdError extends AdError {
    /**
     * Unlike this one, the SDK's constructor also takes the response info as a fifth argument.
     */
    public LoadAdError(int code, String message, String domain, AdError cause) {
        super(code, message, domain, cause);
    }
}
