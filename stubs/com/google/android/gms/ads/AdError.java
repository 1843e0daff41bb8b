// Stand-in for com.google.android.gms.ads.AdError of the public Google Mobile Ads API
// (play-services-ads-api), which no registry here serves. Ads never load in this build.
package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.client.zze;

/**
 * An ad error: a code, a message, the domain the code belongs to, and an optional cause.
 */
public class AdError {
    public static final String UNDEFINED_DOMAIN = "undefined";

    private final int code;
    private final String message;
    private final String domain;
    private final AdError cause;

    public AdError(int code, String message, String domain) {
        this(code, message, domain, null);
    }

    public AdError(int code, String message, String domain, AdError cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    public AdError getCause() {
        return cause;
    }

    /** The parcel form of this error, cause included. */
    public final zze zza() {
        return new zze(code, message, domain, cause == null ? null : cause.zza());
    }

    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + ", Domain: " + domain + " }";
    }
}
