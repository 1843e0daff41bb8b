package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends one of the fade-ins of a folder icon's background: kind 0 the shadow, kind 1 the stroke.
 * The finished animator is dropped from the background.
 */
public final class IndicatorListener extends AnimatorListenerAdapter {
    public final ProgressTracker tracker;
    public final int kind;

    public IndicatorListener(ProgressTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Kind 0 clears the shadow. Every other kind clears the stroke.
        if (kind == 0) {
            tracker.shadowAnimator = null;
        } else {
            tracker.strokeAnimator = null;
        }
    }
}
