/*
 * Passes SurfaceTexture frames to a listener at a throttled rate, posting each notice as a
 * runnable instead of calling the listener inline.
 */
package unnamed;

import android.graphics.SurfaceTexture;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.util.zzs;

import java.util.concurrent.TimeUnit;

public final class FrameThrottler {
    public final long intervalNanos;
    public long lastTimestamp;
    public boolean firstFrame;

    public FrameThrottler() {
        ConfigFlag flag = AdConfigFlags.frameIntervalMillis;
        long intervalMillis = (Long) zzbd.zzc().get(flag);
        // The configured value is in milliseconds and texture timestamps are in nanoseconds, so 16
        // ms becomes 16,000,000 ns.
        this.intervalNanos = TimeUnit.MILLISECONDS.toNanos(intervalMillis);
        this.firstFrame = true;
    }

    public final void onFrameAvailable(SurfaceTexture texture, SurfaceFrameListener listener) {
        if (listener != null) {
            long timestamp = texture.getTimestamp();
            // Taking the absolute difference lets a timestamp that moves backwards still pass once
            // it is far enough away.
            if (this.firstFrame || Math.abs(timestamp - this.lastTimestamp) >= this.intervalNanos) {
                this.firstFrame = false;
                this.lastTimestamp = timestamp;
                zzs.zza.post(new DispatchRunnable(12, listener));
            }
        }

    }
}
