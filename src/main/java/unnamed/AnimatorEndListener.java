package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Start and end of an animation picked by kind. Kind 1 is the scale animation of a folder's
 * preview background (ProgressTracker.animateTo): onStart runs when it starts, onEnd when it ends,
 * and the tracker then forgets the animator.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final ProgressTracker tracker;
    public final Runnable onEnd;
    public final Runnable onStart;
    public final int kind;

    public AnimatorEndListener(ProgressTracker tracker, Runnable onEnd, Runnable onStart, int kind) {
        this.tracker = tracker;
        this.onEnd = onEnd;
        this.onStart = onStart;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Either runnable may be null.
        if (onStart != null) {
            onStart.run();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (onEnd != null) {
            onEnd.run();
        }
        // Cleared after onEnd runs; kind is not checked, so every kind clears it.
        tracker.scaleAnimator = null;
    }
}
