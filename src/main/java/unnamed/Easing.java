package unnamed;

import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/**
 * Material easing curve chosen by kind: 0 fast-out-slow-in, 1 linear-out-slow-in (elements that
 * enter), any other kind fast-out-linear-in (elements that leave).
 */
public final class Easing implements Interpolator {
    public final int kind;
    private final Interpolator curve;

    public Easing(int kind) {
        this.kind = kind;
        // The curve is chosen once; kind is kept but not read again here.
        switch (kind) {
            case 0:
                this.curve = new FastOutSlowInInterpolator();
                break;
            case 1:
                this.curve = new LinearOutSlowInInterpolator();
                break;
            // Every kind except 0 and 1, negative ones too, gets fast-out-linear-in.
            default:
                this.curve = new FastOutLinearInInterpolator();
                break;
        }
    }

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
