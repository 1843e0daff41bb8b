package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Fades a drag outline in and out. The animation can be turned around half way: it then runs
 * back from where it is, over the share of its duration already played. The tag holds what the
 * outline draws while it is shown.
 */
public final class OutlineAnimator {
    public static final int STOPPED = 0;
    public static final int IN = 1;
    public static final int OUT = 2;

    public final long originalDuration;
    public final float originalFromValue;
    public final float originalToValue;
    public final ValueAnimator animator;

    public boolean firstRun = true;
    public Object tag = null;
    public int direction = STOPPED;

    public OutlineAnimator(View view, long duration, float fromValue, float toValue) {
        animator = ValueAnimator.ofFloat(fromValue, toValue).setDuration(duration);
        originalDuration = duration;
        originalFromValue = fromValue;
        originalToValue = toValue;
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // Also runs when the animator is cancelled, which is why animate sets direction
                // only after calling cancel().
                direction = STOPPED;
            }
        });
    }

    /**
     * Starts the animation toward the in or out value, from where it is now.
     */
    public void animate(int direction) {
        // Read before the animator is cancelled and given new values below.
        long currentPlayTime = animator.getCurrentPlayTime();
        float toValue = (direction == IN) ? originalToValue : originalFromValue;
        // The first run starts at fromValue; later runs start at the value shown now, so turning
        // around causes no jump.
        float startValue = firstRun ? originalFromValue : ((Float) animator.getAnimatedValue());

        // Make sure it's stopped before we modify any values
        cancel();

        // At initialization time, we haven't set the duration yet
        this.direction = direction;

        // Ensure we don't calculate a non-sensical duration
        long duration = originalDuration - currentPlayTime;
        // Reversing a 300 ms animation after 100 ms gives a 200 ms run back; the result is always
        // clamped to 0 to 300.
        animator.setDuration(Math.max(0, Math.min(duration, originalDuration)));

        animator.setFloatValues(startValue, toValue);
        animator.start();
        // From now on the start value comes from the animator.
        firstRun = false;
    }

    public void cancel() {
        animator.cancel();
        direction = STOPPED;
    }

    public void end() {
        animator.end();
        direction = STOPPED;
    }

    /**
     * Whether this animator has been started in either direction and has not been cancelled.
     */
    public boolean isStopped() {
        return direction == STOPPED;
    }

    public void animateIn() {
        animate(IN);
    }

    public void animateOut() {
        animate(OUT);
    }

    public ValueAnimator getAnimator() {
        return animator;
    }
}
