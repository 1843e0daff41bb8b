package unnamed;

import android.animation.ValueAnimator;

/**
 * Kind 0: grows a drag view from its start scale to its lifted scale as the pick-up animation
 * runs; the animation stops when the view has left the drag layer.
 */
public final class DragScaleListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final float startScale;
    public final float endScale;
    public final int kind;

    public DragScaleListener(Object target, float startScale, float endScale, int kind) {
        this.target = target;
        this.startScale = startScale;
        this.endScale = endScale;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Every kind takes the default branch, which casts target to DragShadowView.
        switch (kind) {
            default: {
                DragShadowView view = (DragShadowView) target;
                float value = (Float) animation.getAnimatedValue();
                // Linear between the two scales: start 1, end 1.2 and value 0.5 give 1.1.
                float scale = startScale + value * (endScale - startScale);
                view.setScaleX(scale);
                view.setScaleY(scale);
                // Once the view has left its parent the animation is cancelled, so a detached view
                // stops scaling. This frame's scale is still applied.
                if (view.getParent() == null) {
                    animation.cancel();
                }
                return;
            }
        }
    }
}
