package unnamed;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * Animation state of the contiguous linear indeterminate progress indicator: three segments that
 * fill the track end to end, with the two inner boundaries sliding along it.
 */
public final class TrimState {
    public final IndicatorSpec spec;
    public final Drawable drawable;
    public final Easing interpolator = new Easing(0);
    public final ArrayList segments = new ArrayList();
    /** Progress through one 333 ms cycle, 0 to 1. */
    public float animationFraction;
    /** Set when a cycle has ended, so the next update shifts the colors along the segments. */
    public boolean colorChangePending;
    /** The color the first segment takes at the next shift. */
    public int colorIndex;

    public TrimState(IndicatorSpec spec, Drawable drawable) {
        this.spec = spec;
        this.drawable = drawable;
        int[] colors = spec.indicatorColors;
        for (int i = 0; i < 3; i++) {
            SegmentState segment = new SegmentState();
            segment.color = colors[i % colors.length];
            this.segments.add(segment);
        }
        this.colorIndex = 3 % colors.length;
    }
}
