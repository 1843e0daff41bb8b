/*
 * Records the clock width and height from each request state's payload while the trackDimensions
 * flag is on, under the object lock so getWidth reads a consistent value.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.internal.ads.zzbvq;

public final class DimensionTracker implements StateListener {
    public int width;
    public int height;

    @Override
    public final void onAttach(zzbvq zzbvqVar) {
    }

    public final synchronized int getWidth() {
        return this.width;
    }

    @Override
    public final synchronized void onRequestState(RequestState requestState) {
        if (((Boolean) zzbd.zzc().a(AdsFlags.trackDimensions)).booleanValue()) {
            // A null payload or clock is swallowed, leaving the previous width and height
            // unchanged.
            try {
                this.width = requestState.payload.clock.width;
                this.height = requestState.payload.clock.height;
            } catch (NullPointerException unused) {
            }
        }
    }
}
