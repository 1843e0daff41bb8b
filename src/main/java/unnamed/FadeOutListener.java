package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Ends a fade animation. Kind 2 (a fade-out) hides the faded view once the animation has ended,
 * so that it no longer takes touches; other kinds leave the view as the animation left it.
 */
public final class FadeOutListener extends AnimatorListenerAdapter {
    public final int kind;

    public FadeOutListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Only an ObjectAnimator has a target to hide; other animators end as they are.
        if (this.kind == 2 && animation instanceof ObjectAnimator) {
            Object target = ((ObjectAnimator) animation).getTarget();
            // GONE, unlike INVISIBLE, also frees the view's layout space.
            if (target instanceof View) {
                ((View) target).setVisibility(View.GONE);
            }
        }
    }
}
