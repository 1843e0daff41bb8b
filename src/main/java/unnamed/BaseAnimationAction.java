package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * An animator listener that acts only when the animation ends without having been cancelled.
 */
public abstract class BaseAnimationAction extends AnimatorListenerAdapter {

    /**
     * Never reset: once cancelled, this listener never calls onAnimationSuccess again, even if the
     * animation is reused.
     */
    public boolean cancelled = false;

    @Override
    public void onAnimationCancel(Animator animation) {
        // Android calls onAnimationEnd after a cancel too; this flag is what stops success there.
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            onAnimationSuccess();
        }
    }

    public abstract void onAnimationSuccess();
}
