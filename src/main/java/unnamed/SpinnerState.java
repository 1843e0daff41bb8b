package unnamed;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * Animation state of the circular indeterminate progress indicator: one arc whose head and tail
 * sweep round in four expand and collapse cycles over 5400 ms, changing color on each cycle.
 */
public final class SpinnerState {
    /** When, within the cycle, each of the four tail (start) steps begins, in ms. */
    public static final int[] startDelays = {667, 2017, 3367, 4717};
    /** When, within the cycle, each of the four head (end) steps begins, in ms. */
    public static final int[] endDelays = {0, 1350, 2700, 4050};
    /** When, within the cycle, each of the four color fades begins, in ms. */
    public static final int[] colorDelays = {1000, 2350, 3700, 5050};

    public final IndicatorSpec spec;
    public final Drawable drawable;
    public final Easing interpolator = new Easing(0);
    /**
     * Holds SegmentState objects. The constructor puts exactly one in. Head steps are 1350 ms
     * apart, and 4 × 1350 gives the 5400 ms cycle.
     */
    public final ArrayList segments = new ArrayList();
    /** Progress through the 5400 ms cycle, 0 to 1. */
    public float animationFraction;
    /** How far the tail has closed onto the head when the animation completes, 0 to 1. */
    public float completeEndFraction;
    /** The color the arc fades from in the current cycle. */
    public int colorIndex;

    public SpinnerState(IndicatorSpec spec, Drawable drawable) {
        this.spec = spec;
        this.drawable = drawable;
        // Starts with one arc segment in the first of the spec's colors, so spec.indicatorColors
        // must hold at least one color.
        SegmentState segment = new SegmentState();
        segment.color = spec.indicatorColors[0];
        this.segments.add(segment);
    }
}
