package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;

import java.util.ArrayList;

/**
 * A state animation that is played under control (for example by a gesture) rather than
 * started: the set that plays it and the animator that its listeners watch.
 */
public final class AnimationHandle {
    public final AnimatorSet animatorSet;
    public final Animator animator;

    public AnimationHandle(AnimatorSet animatorSet, Animator animator) {
        this.animatorSet = animatorSet;
        this.animator = animator;
    }

    /**
     * Tells the listeners of the animator, and of every animator inside it, that it was
     * cancelled; a controlled animation is never started, so it does not do this itself.
     */
    public static void release(Animator animator) {
        if (animator instanceof AnimatorSet) {
            // Children are told first, so the set's own listeners hear last.
            for (Animator child : ((AnimatorSet) animator).getChildAnimations()) {
                release(child);
            }
        }
        ArrayList<Animator.AnimatorListener> listeners = animator.getListeners();
        if (listeners != null) {
            // Iterates a copy, so a listener that removes itself on cancel does not break the
            // loop.
            for (Animator.AnimatorListener listener : new ArrayList<>(listeners)) {
                listener.onAnimationCancel(animator);
            }
        }
    }
}
