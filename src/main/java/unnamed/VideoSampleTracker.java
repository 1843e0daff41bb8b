package unnamed;

/* Tracks sample boundaries and key frames of a video stream and writes the samples out */
public final class VideoSampleTracker {
    public final SampleSource output;
    public long pendingTimeUs;
    public long previousTimeUs;
    public int nalType;
    public int nalStart;
    public boolean keyFrame;
    public boolean searchingStartCode;
    public boolean writingSample;

    public VideoSampleTracker(SampleSource sampleSource) {
        this.output = sampleSource;
    }

    // Once the header byte is within the given range, its top two bits decide whether the sample is a key frame
    public final void parseNalRefIdc(byte[] bArr, int offset, int limit) {
        if (this.searchingStartCode) {
            int nalStart = this.nalStart;
            // Position of the header byte relative to this chunk, given how far the search has
            // already moved.
            int i = offset + 1 - nalStart;
            if (i < limit) {
                // A value of zero in the top two bits (mask 192) marks a key frame.
                this.keyFrame = (bArr[i] & 192) >> 6 == 0;
                this.searchingStartCode = false;
                return;
            }
            // The header byte lies beyond this chunk, so the position carries forward for the next
            // call.
            this.nalStart = limit - offset + nalStart;
        }
    }

    public final void outputSample(int i, long j, boolean z) {
        // A pending time must be set before any sample is written.
        Preconditions.checkArgument(this.pendingTimeUs != -9223372036854775807L);
        if (this.nalType == 182 && z && this.writingSample) {
            // Sample size is the distance from the previous boundary to j, narrowed to int.
            this.output.commitSample(this.pendingTimeUs, this.keyFrame ? 1 : 0, (int) (j - this.previousTimeUs), i, null);
        }
        // Type 179 does not move the sample start.
        if (this.nalType != 179) {
            this.previousTimeUs = j;
        }
    }

}
