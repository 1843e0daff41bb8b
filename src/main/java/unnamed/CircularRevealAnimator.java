package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Builds the circular reveal of a view: a circle around (centerX, centerY) that grows from
 * nothing to radius, or shrinks back when reversed.
 */
public final class CircularRevealAnimator {
    public int centerX;
    public int centerY;
    public float radius;

    public final Animator createAnimator(View view, boolean reverse) {
        // With radius 0 both ends are 0 and nothing shows; the animator can start only while the
        // view is attached.
        float start = reverse ? radius : 0.0f;
        float end = reverse ? 0.0f : radius;
        return ViewAnimationUtils.createCircularReveal(view, centerX, centerY, start, end);
    }
}
