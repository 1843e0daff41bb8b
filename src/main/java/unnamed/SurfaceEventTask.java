package unnamed;

import android.view.Surface;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

/**
 * Hands a video renderer's surface event to the player's listener on the notifier's thread. Kind 1
 * tells it that the first frame was drawn to the surface at the given time (elapsed realtime,
 * milliseconds).
 */
public final class SurfaceEventTask implements Runnable {
    public final HandlerNotifier notifier;
    public final Surface surface;
    public final long timeMs;
    public final int kind;

    public SurfaceEventTask(HandlerNotifier notifier, Surface surface, long timeMs, int kind) {
        this.notifier = notifier;
        this.surface = surface;
        this.timeMs = timeMs;
        this.kind = kind;
    }

    /**
     * kind is never read. Every task reports a rendered first frame, whatever its kind.
     */
    @Override
    public void run() {
        ((VideoRendererEventListener) notifier.listener).onRenderedFirstFrame(surface, timeMs);
    }
}
