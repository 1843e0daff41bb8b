package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Ties an animation to the drawing of its view: when the first frame comes late (the view was
 * slow to draw), the animation is put back to its start, so the start of the move is seen; every
 * frame redraws the view.
 */
public final class AnimatorBinder implements ValueAnimator.AnimatorUpdateListener {
    /** A first frame later than this (ms) is held at the start of the animation. */
    public static final long MAX_FIRST_FRAME_DELAY = 16;
    public static int drawCount;

    public final View target;
    public boolean firstFrameSeen;
    public boolean adjusting;

    public AnimatorBinder(ValueAnimator animation, View target) {
        this.target = target;
        animation.addUpdateListener(this);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (!firstFrameSeen && !adjusting) {
            firstFrameSeen = true;
            // A first update that is already at the end, as with a zero duration, is left alone.
            boolean isFinalFrame = Float.compare(1f, animation.getAnimatedFraction()) == 0;
            if (!isFinalFrame && animation.getCurrentPlayTime() > MAX_FIRST_FRAME_DELAY
                    && target.isAttachedToWindow()) {
                // setCurrentPlayTime sends an update into this listener again while the flag is
                // set.
                adjusting = true;
                // Example: a first frame at 40 ms of a 300 ms animation is moved back to 16 ms.
                animation.setCurrentPlayTime(Math.min(MAX_FIRST_FRAME_DELAY, animation.getDuration()));
                adjusting = false;
            }
        }
        target.invalidate();
    }
}
