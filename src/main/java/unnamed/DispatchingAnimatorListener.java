package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.welrovan.extra.hideapp.views.PageIndicatorDots;

/**
 * Listens to an animator and carries on when it ends. Kind 4: one half-page step of the hidden
 * apps' page dots ended, so the dots take the next step towards their target (unless the step was
 * cancelled).
 */
public final class DispatchingAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;
    /**
     * Set on cancel, so the end of a cancelled step does not start another step.
     */
    public boolean cancelled;

    public DispatchingAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 4 && !cancelled) {
            PageIndicatorDots dots = (PageIndicatorDots) target;
            // Cleared before the next step starts, so the dots no longer hold the finished
            // animator.
            dots.animator = null;
            dots.animateToPosition(dots.targetPosition);
        }
    }
}
