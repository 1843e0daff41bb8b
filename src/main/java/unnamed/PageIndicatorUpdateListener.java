/*
 * Animator callback that writes each animated Float into one slot of a per-dot array on its target
 * and then asks for a redraw. Kind 0 targets an AnimatedDotsDrawable's dotProgress; any other kind
 * targets PageIndicatorDots' entryRadii. index picks the slot, so it must lie within the target
 * array, and the animator must produce Float values or the cast fails.
 */
package unnamed;

import android.animation.ValueAnimator;

import launcher.novel.launcher.app.pageindicators.PageIndicatorDots;

public final class PageIndicatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;
    public final int index;

    public PageIndicatorUpdateListener(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int kind = this.kind;
        int index = this.index;
        Object target = this.target;
        switch (kind) {
            case 0:
                AnimatedDotsDrawable drawable = (AnimatedDotsDrawable) target;
                Object animatedValue = animator.getAnimatedValue();
                drawable.dotProgress[index] = ((Float) animatedValue).floatValue();
                drawable.invalidateSelf();
                break;
            default:
                PageIndicatorDots dots = (PageIndicatorDots) target;
                Object animatedValue2 = animator.getAnimatedValue();
                dots.entryRadii[index] = ((Float) animatedValue2).floatValue();
                dots.invalidate();
                break;
        }
    }
}
