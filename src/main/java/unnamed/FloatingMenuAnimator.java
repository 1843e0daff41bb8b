package unnamed;

import android.view.View;
import android.view.animation.OvershootInterpolator;

/**
 * The open animation of a floating action menu's button: the value animator (held by
 * animatorHolder's target), the start and end values, and the overshoot interpolator.
 */
public final class FloatingMenuAnimator {
    public final MenuAnimatorHolder animatorHolder;
    public final float startValue;
    public final float endValue;
    public final OvershootInterpolator interpolator;
    /** The animation's current value, which the menu button's icon is drawn at. */
    public float progress;
    /** The view that shows the menu button's icon; redrawn by invalidateSelf. */
    public View host;

    /**
     * These values are fixed at construction; only progress and host change later.
     */
    public FloatingMenuAnimator(MenuAnimatorHolder animatorHolder, float startValue, float endValue,
            OvershootInterpolator interpolator) {
        this.animatorHolder = animatorHolder;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
    }

    /** Redraws the icon at the current progress. */
    public void invalidateSelf() {
        // host is null until a view is attached. Until then nothing is redrawn.
        if (this.host != null) {
            this.host.invalidate();
        }
    }
}
