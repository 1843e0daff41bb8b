package unnamed;

import android.animation.ValueAnimator;

/**
 * Kind 1: applies a drag view's colour filter on each step of its tint animation.
 */
public final class ColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public ColorUpdateListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Every kind reaches the default branch, so any kind applies the filter; the target must
        // be a DragShadowView or the cast fails.
        switch (kind) {
            default:
                ((DragShadowView) target).applyColorFilter();
                return;
        }
    }
}
