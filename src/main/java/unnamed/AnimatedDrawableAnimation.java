/*
 * Plays an AnimationDrawable by animating its "currentIndex" property with an ObjectAnimator, from
 * the first frame to the last, or from last to first when reversed. A FrameDurationInterpolator
 * receives each frame's duration in play order and their sum, and that sum is also the animator's
 * duration. start, stop and reverse act on that one animator, and canReverse reports the flag
 * passed in.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

public final class AnimatedDrawableAnimation extends AdUtils {
	public final boolean reversible;

	public final ObjectAnimator animator;

	public AnimatedDrawableAnimation(final AnimationDrawable animationDrawable, final boolean reversed, final boolean reversible) {
		final int numberOfFrames = animationDrawable.getNumberOfFrames();
		int fromFrame;
		if (reversed) {
			fromFrame = numberOfFrames - 1;
		} else {
			fromFrame = 0;
		}
		int toFrame;
		if (reversed) {
			toFrame = 0;
		} else {
			toFrame = numberOfFrames - 1;
		}
		final FrameDurationInterpolator interpolator = new FrameDurationInterpolator();
		final int numberOfFrames2 = animationDrawable.getNumberOfFrames();
		interpolator.frameCount = numberOfFrames2;
		final int[] oldTimes = interpolator.frameTimes;
		// The array is replaced only when absent or too short, so it may be longer than
		// frameCount; only the first frameCount entries are filled here.
		if (oldTimes == null || oldTimes.length < numberOfFrames2) {
			interpolator.frameTimes = new int[numberOfFrames2];
		}
		final int[] frameTimes = interpolator.frameTimes;
		int totalDuration = 0;
		for (int i = 0; i < numberOfFrames2; ++i) {
			// When reversed, durations are read from the end: with 3 frames, slot 0 gets frame 2's
			// duration and slot 2 gets frame 0's, matching the order the index runs.
			final int duration = animationDrawable.getDuration(reversed ? numberOfFrames2 - i - 1 : i);
			frameTimes[i] = duration;
			totalDuration += duration;
		}
		interpolator.totalDuration = totalDuration;
		final ObjectAnimator ofInt = ObjectAnimator.ofInt(animationDrawable, "currentIndex", fromFrame, toFrame);
		ofInt.setAutoCancel(true);
		ofInt.setDuration(interpolator.totalDuration);
		ofInt.setInterpolator(interpolator);
		this.reversible = reversible;
		this.animator = ofInt;
	}

	@Override
	public final void start() {
		this.animator.start();
	}

	@Override
	public final void stop() {
		this.animator.cancel();
	}

	@Override
	public final boolean canReverse() {
		return this.reversible;
	}

	@Override
	public final void reverse() {
		this.animator.reverse();
	}
}
