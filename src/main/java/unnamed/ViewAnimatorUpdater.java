/*
 * Animator update listener whose mode picks what each new animated value drives. Mode 0 stores it
 * as an AnimationState's fromValue and redraws a LockPatternView. Mode 1 applies it to every view
 * in an array as translation, scale or alpha, chosen by a DrawableUtils type. Any other mode sets
 * an OutlineHolder's progress and refreshes a view's outline.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.welrovan.extra.lock.LockPatternView;

public final class ViewAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Object target;
    public final Object owner;

    /**
     * Roles follow the mode: for 0, target is the LockPatternView and owner the AnimationState;
     * for modes other than 0 and 1, target is the OutlineHolder and owner the View.
     */
    public ViewAnimatorUpdater(Object obj, int i, Object obj2) {
        this.mode = i;
        this.target = obj;
        this.owner = obj2;
    }

    public ViewAnimatorUpdater(DrawableUtils owner, View[] target) {
        this.mode = 1;
        this.owner = owner;
        this.target = target;
    }

    /**
     * Type 5 makes each update set translationY on the given views.
     */
    public static ViewAnimatorUpdater createForViews(View... viewArr) {
        return new ViewAnimatorUpdater(new DrawableUtils(5), viewArr);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            // The value is parsed from its string form, so any animated value that prints as a
            // float works here.
            case 0:
                ((AnimationState) this.owner).fromValue = Float.parseFloat(valueAnimator.getAnimatedValue().toString());
                ((LockPatternView) this.target).invalidate();
                return;
            case 1:
                // This mode and the last one cast the value to Float, so they need a float
                // animator.
                for (View animatedValue : (View[]) this.target) {
                    switch (((DrawableUtils) this.owner).type) {
                        case 4:
                            animatedValue.setTranslationX(((Float) valueAnimator.getAnimatedValue()).floatValue());
                            // continue and break both move on to the next view here.
                            continue;
                        case 5:
                            animatedValue.setTranslationY(((Float) valueAnimator.getAnimatedValue()).floatValue());
                            break;
                        case 6:
                            Float f = (Float) valueAnimator.getAnimatedValue();
                            animatedValue.setScaleX(f.floatValue());
                            animatedValue.setScaleY(f.floatValue());
                            break;
                        // Any type other than 4, 5 or 6 sets alpha.
                        default:
                            animatedValue.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                            break;
                    }
                }
                return;
            default:
                OutlineHolder outlineHolder = (OutlineHolder) this.target;
                View view = (View) this.owner;
                outlineHolder.setProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
                view.invalidateOutline();
                // The outline is always invalidated; a full redraw is skipped while
                // DensityUtils.skipInvalidate is set.
                if (!DensityUtils.skipInvalidate) {
                    view.invalidate();
                    return;
                }
                return;
        }
    }
}
