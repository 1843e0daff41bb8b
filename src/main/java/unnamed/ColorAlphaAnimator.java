/*
 * Fades a fixed colour by scaling its alpha with an interpolated progress value, keeps the result
 * in alphaColor and asks the view's parent to redraw.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.Interpolator;
import androidx.core.graphics.ColorUtils;

public final class ColorAlphaAnimator {
    public static final int INVALID;

    static {
        INVALID = 0;
        new ViewPropertyAccessor(8, float.class, "progress");
    }

    public final Interpolator interpolator;
    public int alphaColor;
    public final int baseColor;
    public float progress;
    public final View view;

    public ColorAlphaAnimator(final View view, final int baseColor, final Interpolator interpolator) {
        super();
        this.progress = 0f;
        this.view = view;
        this.baseColor = baseColor;
        this.interpolator = interpolator;
    }

    public final void setProgress(final float value) {
        // An unchanged progress returns early, so repeated calls cost no interpolation or redraw.
        if (this.progress != value) {
            this.progress = value;
            final float interpolation = this.interpolator.getInterpolation(value);
            final int baseColor = this.baseColor;
            // The base alpha is scaled by the interpolated value while RGB stays the same, e.g.
            // alpha 200 at interpolation 0.5 gives 100.
            this.alphaColor = ColorUtils.setAlphaComponent(baseColor, Math.round(interpolation * Color.alpha(baseColor)));
            // Only a view with a parent triggers an invalidate; otherwise just alphaColor is
            // updated.
            final ViewParent parent = this.view.getParent();
            if (parent != null) {
                ((View) parent).invalidate();
            }
        }
    }
}
