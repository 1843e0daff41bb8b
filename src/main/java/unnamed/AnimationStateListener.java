/*
 * Holds the animation currently running for a target and drops its references when that animation
 * ends or when reset is called. reset cancels whichever one is present, choosing the
 * AnimationHandle over the bare AnimatorSet, and returns every field to its starting value.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

/** animation listener that tracks the running animation and drops it when it ends */
public final class AnimationStateListener extends AnimatorListenerAdapter {

    public int state = 3;
    public long startTime;
    public boolean running;

    public AnimatorSet currentAnimator;

    public AnimationHandle currentHandle;

    public WeatherWidgetDelegate target;

    public LauncherState callback;

    public final void reset() {
        this.startTime = 0L;
        this.running = false;
        this.state = 3;

        this.target = null;
        this.callback = null;

        AnimationHandle handle = this.currentHandle;
        // With a handle, its set is cancelled and its animator released; the plain animator is cut
        // to zero duration and cancelled only when there is no handle.
        if (handle != null) {
            handle.animatorSet.cancel();
            AnimationHandle.release(this.currentHandle.animator);
        } else {
            AnimatorSet anim = this.currentAnimator;
            if (anim != null) {
                anim.setDuration(0L);
                this.currentAnimator.cancel();
            }
        }

        this.currentAnimator = null;
        this.currentHandle = null;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        AnimationHandle handle = this.currentHandle;
        // Compares by identity, so an end event from an older animation does not clear a newer one
        // that has replaced it.
        if (handle != null && handle.animator == animation) {
            this.currentHandle = null;
        }

        if (this.currentAnimator == animation) {
            this.currentAnimator = null;
        }
    }
}
