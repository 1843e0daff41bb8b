package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Interpolators for the launcher's state transitions.
 */
public final class AnimationCurves {

    /** Decelerates quadratically: fast at the start, slow at the end. */
    public static final Interpolator DEFAULT_CURVE = new DecelerateInterpolator(2.0f);

    /**
     * No instances: the class only holds shared interpolator constants.
     */
    private AnimationCurves() {
    }
}
