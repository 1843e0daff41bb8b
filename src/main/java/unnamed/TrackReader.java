package unnamed;

import androidx.media3.extractor.TrackOutput;

/**
 * The SEI reader of a video stream: the closed-caption tracks that the captions found in its SEI
 * messages are written to.
 */
public final class TrackReader {
    public final TrackOutput[] outputs;

    public TrackReader(TrackOutput[] outputs) {
        this.outputs = outputs;
    }
}
