// Stand-in for the public Google Mobile Ads API (play-services-ads-api), which no registry here
// serves. Ads never load in this build: every load reports "no fill" and no ad is ever shown.
package com.google.android.gms.ads;

/**
 * A request for an ad. Nothing is sent anywhere.
 */
public final class AdRequest {
    /** The error code of a request that found no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
