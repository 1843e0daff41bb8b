package unnamed;

import android.animation.TimeInterpolator;

/**
 * Tween curves: kind 1 eases in (starts slowly, ends fast), as a panel shrinking away; any other
 * kind eases out.
 */
public final class TweenInterpolator implements TimeInterpolator {
    public final int kind;

    public TweenInterpolator(int kind) {
        this.kind = kind;
    }

    @Override
    public final float getInterpolation(float input) {
        if (kind == 1) {
            return input * input * input;
        }
        float inv = 1.0f - input;
        return 1.0f - inv * inv * inv;
    }
}
