package unnamed;

/**
 * A run of video frames: the frame rate (frames per second) and the number of frames.
 */
public final class FrameIndex {
    /**
     * For example, rate 30 and count 60 make two seconds of frames.
     */
    public final long rate;
    public final long count;

    public FrameIndex(long rate, long count) {
        this.rate = rate;
        this.count = count;
    }
}
