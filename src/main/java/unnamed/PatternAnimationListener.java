/*
 * Moves an AnimationState between two pairs of float values as a ValueAnimator runs, then asks the
 * lock pattern view to redraw.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.welrovan.extra.lock.LockPatternView;

public final class PatternAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationState target;
    public final LockPatternView view;
    public final float toValueStart;
    public final float toValueEnd;
    public final float currentValueStart;
    public final float currentValueEnd;

    public PatternAnimationListener(LockPatternView lockPatternView, AnimationState animationState, float f, float f2, float f3, float f4) {
        this.view = lockPatternView;
        this.target = animationState;
        this.toValueStart = f;
        this.toValueEnd = f2;
        this.currentValueStart = f3;
        this.currentValueEnd = f4;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value is parsed from its string form, so any numeric animator type works;
        // fraction 0 gives the start values and fraction 1 gives the end values.
        float parseFloat = Float.parseFloat(valueAnimator.getAnimatedValue().toString());
        float f = 1.0f - parseFloat;
        // This is a linear blend: with start 10, end 30 and fraction 0.25, toValue becomes 10*0.75
        // + 30*0.25 = 15.
        this.target.toValue = (this.toValueStart * f) + (this.toValueEnd * parseFloat);
        this.target.currentValue = (f * this.currentValueStart) + (parseFloat * this.currentValueEnd);
        // Redraws so the view paints with the state values just set.
        this.view.invalidate();
    }
}
