/*
 * Interpolator wrapper that mirrors its delegate's output as 1 minus the value. Its factory
 * applies the wrapper only when the direction flag is false, and otherwise returns the delegate as
 * is.
 */
package unnamed;

import android.animation.TimeInterpolator;

public final class ReversibleInterpolator implements TimeInterpolator {
    public final TimeInterpolator interpolator;

    public ReversibleInterpolator(TimeInterpolator baseInput) {
        interpolator = baseInput;
    }

    public static TimeInterpolator reverseIfNeeded(
            boolean backgroundDirection, TimeInterpolator defaultInterpolator) {
                return !backgroundDirection ? new ReversibleInterpolator(defaultInterpolator) : defaultInterpolator;
    }

    @Override
    public final float getInterpolation(float input) {
        // Example: a delegate returning 0.25 yields 0.75, so the endpoints 0 and 1 swap and the
        // animation runs backwards.
        return 1.0F - interpolator.getInterpolation(input);
    }
}
