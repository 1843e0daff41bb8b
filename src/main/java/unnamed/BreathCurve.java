package unnamed;

import android.view.animation.Interpolator;

/**
 * Stays at from until start, then rises linearly to 1 at the end: the cross-fade that hides the
 * restart of a picture-motion loop (the second pass starts at start).
 */
public final class BreathCurve implements Interpolator {
    public final float from;
    public final float start;

    public BreathCurve(float from, float start) {
        this.from = from;
        this.start = start;
    }

    @Override
    public float getInterpolation(float input) {
        if (input <= start) {
            return from;
        }
        // With start at 1 or beyond, the ramp below would divide by zero or by a negative value,
        // so the curve jumps straight to 1.
        if (start >= 1f) {
            return 1f;
        }
        // Example: from 0.2, start 0.5 and input 0.75 give t 0.5 and a result of 0.6.
        float t = Math.min(1f, (input - start) / (1f - start));
        return from + (1f - from) * t;
    }
}
