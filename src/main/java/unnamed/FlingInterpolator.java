/*
 * Interpolates a MotionLayout moving at a starting velocity that a constant deceleration slows
 * until it reaches zero. Each call returns the progress plus offset and writes the velocity left
 * into the layout's D, which getVelocity reports back. deceleration has no starting value here and
 * is divided by, so it must be set before use.
 */
package unnamed;

import androidx.constraintlayout.motion.widget.MotionLayout;

public final class FlingInterpolator extends VelocityInterpolator {
    public float deceleration;
    public final MotionLayout motionLayout;
    public float velocity;
    public float offset;

    public FlingInterpolator(MotionLayout motionLayout) {
        this.motionLayout = motionLayout;
        velocity = 0.0f;
        offset = 0.0f;
    }

    @Override
    public final float getVelocity() {
        return motionLayout.D;
    }

    @Override
    public final float getInterpolation(float input) {
        float v = velocity;
        MotionLayout motionLayout = this.motionLayout;
        float decel = this.deceleration;
        float delta;
        float progress;

        if (v > 0.0f) {
            // Time until velocity reaches zero; input is capped there so progress stops growing.
            // With v=2 and decel=4 the stop is at 0.5, so input 0.8 is treated as 0.5 and D
            // becomes 2-4*0.5=0.
            delta = v / decel;
            if (delta < input) {
                input = delta;
            }
            float change = decel * input;
            motionLayout.D = v - change;
            progress = ArithUtils.subtractScaledProduct(change, input, 2.0f, v * input);
            delta = this.offset;
        } else {
            // Negative velocity mirrors this: the stop time uses -v, and D rises toward zero by
            // decel*input.
            delta = -v / decel;
            if (delta < input) {
                input = delta;
            }
            float change = decel * input;
            motionLayout.D = change + v;
            progress = ArithUtils.addScaledProduct(change, input, 2.0f, v * input);
            delta = this.offset;
        }

        return progress + delta;
    }
}
