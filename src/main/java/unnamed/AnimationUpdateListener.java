package unnamed;

import android.animation.ValueAnimator;

import com.example.application.usetime.View.AnnularView;

/**
 * An animation step; kind 0: the usage ring grows, the step being how far its slices are drawn.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimationUpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (this.kind != 0) {
            // Only kind 0 is handled; any other kind fails here rather than casting target
            // wrongly.
            throw new IllegalStateException("AnimationUpdateListener kind " + this.kind);
        }
        AnnularView view = (AnnularView) this.target;
        // The animator must run int values; a float animator throws ClassCastException here.
        view.sweepScale = (Integer) animation.getAnimatedValue();
        view.invalidate();
    }
}
