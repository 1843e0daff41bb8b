package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import java.util.ArrayList;

/**
 * Animation state of the disjoint linear indeterminate progress indicator: two segments run along
 * the track in an 1800 ms cycle, each end on its own delay, duration and curve.
 */
public final class RotationState {
    /** Start delays of line 1 head, line 1 tail, line 2 head and line 2 tail, in ms. */
    public static final int[] delays = {1267, 1000, 333, 0};
    /** Durations of the same four moves, in ms. */
    public static final int[] durations = {533, 567, 850, 750};

    public final IndicatorSpec spec;
    public final Drawable drawable;
    public final Interpolator[] interpolators;
    /**
     * Always holds exactly two SegmentState entries, one per line, added in the constructor.
     */
    public final ArrayList segments = new ArrayList();
    /** Progress through the 1800 ms cycle, 0 to 1. */
    public float animationFraction;
    /** Set when a cycle has ended, so the next update gives every segment the next color. */
    public boolean colorChangePending;
    public int colorIndex;

    public RotationState(Context context, IndicatorSpec spec, Drawable drawable) {
        this.spec = spec;
        this.drawable = drawable;
        this.interpolators = new Interpolator[]{
                AnimationUtils.loadInterpolator(context, com.google.android.material.R.anim.linear_indeterminate_line1_head_interpolator),
                AnimationUtils.loadInterpolator(context, com.google.android.material.R.anim.linear_indeterminate_line1_tail_interpolator),
                AnimationUtils.loadInterpolator(context, com.google.android.material.R.anim.linear_indeterminate_line2_head_interpolator),
                AnimationUtils.loadInterpolator(context, com.google.android.material.R.anim.linear_indeterminate_line2_tail_interpolator)};
        for (int i = 0; i < 2; i++) {
            SegmentState segment = new SegmentState();
            // Both segments start in the first indicator colour, so spec.indicatorColors must hold
            // at least one colour.
            segment.color = spec.indicatorColors[0];
            this.segments.add(segment);
        }
    }
}
