/*
 * Immutable pair that carries an input stream together with the ad response it was loaded for.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbvq;

import java.io.InputStream;

public final class AdLoadResult {
    public final zzbvq adResponse;
    public final InputStream stream;

    public AdLoadResult(InputStream stream, zzbvq adResponse) {
        this.stream = stream;
        this.adResponse = adResponse;
    }
}
