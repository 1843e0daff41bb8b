package unnamed;

import android.view.Surface;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.Renderer;

/**
 * The state of a video renderer that its frame listener (WallpaperHelper2) reports on: the surface
 * it draws to, where its events are posted, whether the first frame has been reported, whom to
 * wake when a frame is ready, and its dropped-frame counts.
 */
public class VideoRendererBase {
    public Surface outputSurface;
    public HandlerNotifier eventNotifier;
    public boolean firstFrameReported;
    public Renderer.WakeupListener rendererListener;
    public final DecoderCounters decoderCounters = new DecoderCounters();
    /** Frames dropped since the count was last reported. */
    public int droppedFrames;
    /** Frames dropped one after another, without a frame shown between them. */
    public int consecutiveDroppedFrameCount;

    /** Counts input buffers and decoded frames that were dropped instead of shown. */
    public void onFramesDropped(int droppedInputCount, int droppedDecoderCount) {
        decoderCounters.droppedInputBufferCount += droppedInputCount;
        // Decoder drops count toward the total and the run but not toward the input count. For
        // example, 2 input and 3 decoder drops add 2 to droppedInputBufferCount and 5 to each of
        // the others.
        int totalDropped = droppedInputCount + droppedDecoderCount;
        decoderCounters.droppedBufferCount += totalDropped;
        droppedFrames += totalDropped;
        consecutiveDroppedFrameCount += totalDropped;
        // Keeps the longest run seen so far. It only rises when the current run grows past it.
        decoderCounters.maxConsecutiveDroppedBufferCount = Math.max(consecutiveDroppedFrameCount,
                decoderCounters.maxConsecutiveDroppedBufferCount);
    }
}
