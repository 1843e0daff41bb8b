package unnamed;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * A value that runs through key values in equal steps of the input, each step with its own
 * interpolator, e.g. (0, 1, 0, -1, 0) swings out, back, to the other side and back.
 */
public final class InterpolatorChain {
    public final float[] values;
    public final Interpolator[] interpolators;

    public InterpolatorChain(float... values) {
        this.values = values;
        // At least one segment, so a single value still has an interpolator slot.
        int segments = Math.max(1, values.length - 1);
        interpolators = new Interpolator[segments];
        LinearInterpolator linear = new LinearInterpolator();
        for (int i = 0; i < segments; i++) {
            interpolators[i] = linear;
        }
    }

    public void setInterpolator(int segment, Interpolator interpolator) {
        // A segment out of range is ignored.
        if (segment >= 0 && segment < interpolators.length) {
            interpolators[segment] = interpolator;
        }
    }

    /** The value at input (0 to 1 over the whole chain). */
    public float getValue(float input) {
        // One value is a constant.
        if (values.length == 1) {
            return values[0];
        }
        // Input outside 0 to 1 is clamped.
        float t = Math.max(0f, Math.min(1f, input));
        int segments = values.length - 1;
        // t = 1 would point past the end, so it stays on the last segment. With 5 values and t =
        // 0.6, t × 4 = 2.4 gives segment 2 and local 0.4.
        int segment = Math.min(segments - 1, (int) (t * segments));
        float local = t * segments - segment;
        float fraction = interpolators[segment].getInterpolation(local);
        return values[segment] + (values[segment + 1] - values[segment]) * fraction;
    }
}
