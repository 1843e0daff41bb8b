/*
 * Stamps a callback with the wall-clock time of construction. The request argument is only checked
 * for null and is not kept.
 */
package unnamed;

import com.google.android.gms.ads.internal.zzv;

import j$.util.Objects;

public final class TimedRequest {

    public final long timestamp;
    public final QueuedCallback callback;

    public TimedRequest(TimedQueue request, QueuedCallback callback) {
        Objects.requireNonNull(request);
        ((ConfigHolder) zzv.zzD()).getClass();
        this.timestamp = System.currentTimeMillis();
        this.callback = callback;
    }
}
