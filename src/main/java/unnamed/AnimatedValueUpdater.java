/*
 * Drives a float property from its current value toward a target computed by the subclass while a
 * ValueAnimator runs. It serves as both the update listener and the end listener. The first update
 * frame records the start value from host.target and the end value from computeTarget(). Each
 * later frame blends between the two, and the end callback writes the final value and clears the
 * recorded start.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public abstract class AnimatedValueUpdater extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationHost host;
    public float startValue;
    public float endValue;
    public boolean hasStartValue;

    public AnimatedValueUpdater(AnimationHost animationHost) {
        this.host = animationHost;
    }

    public abstract float computeTarget();

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // The final value is truncated toward zero, in the same way as every intermediate frame.
        float f = (int) this.endValue;
        ValueTarget target = this.host.target;
        if (target != null) {
            target.setValue(f);
        }
        // Clearing the flag makes the next run read its start and target again instead of reusing
        // this run's.
        this.hasStartValue = false;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (!this.hasStartValue) {
            ValueTarget target = this.host.target;
            // With no target attached, the start is taken as 0.
            this.startValue = target == null ? 0.0f : target.model.value;
            this.endValue = computeTarget();
            this.hasStartValue = true;
        }
        float f = this.startValue;
        // Linear blend truncated to an int: for start 10, end 50 and fraction 0.33, the result is
        // 10 + 13.2 = 23.2, which is set as 23.
        float animatedFraction = (int) ((valueAnimator.getAnimatedFraction() * (this.endValue - f)) + f);
        ValueTarget target2 = this.host.target;
        if (target2 != null) {
            target2.setValue(animatedFraction);
        }
    }
}
