package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.PathInterpolator;

/**
 * Fast-out, slow-in easing (the cubic curve 0.4, 0, 0.2, 1), used by the folder's open
 * animation.
 */
public final class EaseInterpolator implements TimeInterpolator {
    public final PathInterpolator curve = new PathInterpolator(0.4f, 0.0f, 0.2f, 1.0f);

    @Override
    public final float getInterpolation(float input) {
        // Input outside 0 to 1 is passed on as is; PathInterpolator clamps it.
        return curve.getInterpolation(input);
    }
}
