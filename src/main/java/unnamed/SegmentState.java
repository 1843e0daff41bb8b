package unnamed;

/**
 * One moving segment of an indeterminate progress indicator: where it starts and ends along the
 * track (fractions of the track, 0 to 1) and the color it is drawn in.
 */
public final class SegmentState {
    /**
     * Both fractions range 0 to 1 along the track.
     */
    public float startFraction;
    public float endFraction;
    public int color;
}
