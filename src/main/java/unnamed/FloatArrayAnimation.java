/*
 * Drives an animation target from a one-float array. Each progress step writes the interpolated
 * value into slot 0 and hands the whole array, with the target, to StringUtil.applyValues.
 */
package unnamed;

import android.view.View;

public final class FloatArrayAnimation extends FloatAnimation {
    public float[] values;
    public AnimationTarget target;

    @Override
    public final void setTarget(AnimationTarget animationTarget) {
        this.target = animationTarget;
    }

    @Override
    public final void applyProgress(View root, float f) {
        float[] values = this.values;
        values[0] = interpolate(f);
        StringUtil.applyValues(this.target, root, values);
    }
}
