/*
 * Holds shared animation curve instances, plus helpers that map a fraction, or a value within an
 * input range, onto an output range.
 */
package unnamed;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.PathInterpolator;

public abstract class Interpolators {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    public static final AnticipateInterpolator anticipateInterpolator = new AnticipateInterpolator();
    public static final OvershootInterpolator overshootInterpolator = new OvershootInterpolator();
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    /** Accelerates quadratically: the default of state fades. */
    public static final Interpolator DEFAULT = new AccelerateInterpolator(2.0f);
    /** The standard curve of state changes: fast out, slow in. */
    public static final Interpolator STANDARD = new PathInterpolator(0.4f, 0f, 0.2f, 1f);

    /**
     * Linear interpolation: start + (end - start) * fraction, so lerp(10, 20, 0.25) gives 12.5.
     */
    public static float lerp(float start, float end, float fraction) {
        return (end - start) * fraction + start;
    }

    /**
     * Maps x from [minX, maxX] onto [a, b] and returns an end value outside that range; a=0,
     * b=100, minX=10, maxX=20, x=15 gives fraction 0.5 and 50. The early returns also keep it from
     * dividing by zero when minX equals maxX.
     */
    public static float clampedLerp(float a, float b, float minX, float maxX, float x) {
        if (x <= minX) {
            return a;
        }
        if (x >= maxX) {
            return b;
        }
        return lerp(a, b, (x - minX) / (maxX - minX));
    }

    /**
     * The fraction is the middle argument; the scaled difference is rounded before adding, so
     * lerpInt(0, 0.5f, 5) gives 0 + round(2.5) = 3.
     */
    public static int lerpInt(int start, float progress, int end) {
        return start + Math.round((end - start) * progress);
    }
}
