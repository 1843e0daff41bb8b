package unnamed;

import android.view.animation.AnimationUtils;

/**
 * The speed curve of an edge auto-scroll: it ramps up over rampUpDuration after the start and
 * down over rampDownDuration after the stop. The scroll step of a frame is the elapsed time times
 * a factor that peaks in the middle of the ramp, times the target velocity.
 */
public final class ScrollerState {
    public int rampUpDuration;
    public int rampDownDuration;
    public float targetVelocityX;
    public float targetVelocityY;
    public long startTime = Long.MIN_VALUE;
    public long deltaTime = 0;
    /**
     * -1 means no stop has been requested. isFinished needs a stop time above 0.
     */
    public long stopTime = -1;
    public float stopValue;
    public int effectiveRampDown;

    public final void start() {
        startTime = AnimationUtils.currentAnimationTimeMillis();
        stopTime = -1;
        deltaTime = startTime;
        stopValue = 0.5f;
    }

    public final void requestStop() {
        long currentTime = AnimationUtils.currentAnimationTimeMillis();
        // The ramp-down lasts no longer than the scroll ran: stopped 200 ms after the start with
        // rampDownDuration 500, it takes 200 ms.
        effectiveRampDown = ScrollController.constrain((int) (currentTime - startTime), 0, rampDownDuration);
        stopValue = getValueAt(currentTime);
        stopTime = currentTime;
    }

    public final boolean isFinished() {
        return stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > stopTime + effectiveRampDown;
    }

    /**
     * 0 before the start, rising to 0.5 over the ramp-up, then from the stop on rising to 1 over
     * the ramp-down.
     */
    public final float getValueAt(long currentTime) {
        if (currentTime < startTime) {
            return 0.0f;
        } else if (stopTime < 0 || currentTime < stopTime) {
            long elapsedSinceStart = currentTime - startTime;
            return 0.5f * ScrollController.constrain(elapsedSinceStart / (float) rampUpDuration, 0.0f, 1.0f);
        } else {
            long elapsedSinceEnd = currentTime - stopTime;
            // Runs from 1 - stopValue up to 1, so a stop at 0.5 goes from 0.5 to 1. max(1, ...)
            // keeps a zero ramp-down from dividing by zero.
            return (1.0f - stopValue) + stopValue
                    * ScrollController.constrain(elapsedSinceEnd / (float) Math.max(1, effectiveRampDown), 0.0f, 1.0f);
        }
    }

    public final void setTargetVelocity(float x, float y) {
        targetVelocityX = x;
        targetVelocityY = y;
    }

    public final int getHorizontalDirection() {
        // Zero velocity gives 0 / 0 = NaN, which the int cast turns into 0.
        return (int) (targetVelocityX / Math.abs(targetVelocityX));
    }

    public final int getVerticalDirection() {
        return (int) (targetVelocityY / Math.abs(targetVelocityY));
    }
}
