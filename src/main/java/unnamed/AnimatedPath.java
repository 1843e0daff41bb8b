package unnamed;

/**
 * One frame of an ArcAnimationDrawable: line segments as x1, y1, x2, y2 in 0..1 (points), and
 * optionally pairs of segment numbers that are drawn joined at their shared end (indices).
 */
public final class AnimatedPath {
    public final float[] points;
    public final int[] indices;

    /**
     * Stores both arrays as given, not copies, so later changes to them show in the frame.
     */
    public AnimatedPath(float[] points, int[] indices) {
        this.points = points;
        this.indices = indices;
    }
}
