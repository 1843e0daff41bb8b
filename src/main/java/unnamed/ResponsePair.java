/*
 * Holds a zzbvq response together with the AdRequestContext it belongs to, in two final fields set
 * only by the constructor.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbvq;

public final class ResponsePair {
    public final zzbvq response;
    public final AdRequestContext request;

    public ResponsePair(zzbvq response, AdRequestContext request) {
        this.response = response;
        this.request = request;
    }
}
