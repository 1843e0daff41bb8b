package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Kind 28: cleans up an install progress icon once its finish animation has ended: the animator
 * and the cached trace shadow are let go.
 */
public final class AnimatorCallback extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public AnimatorCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Every kind takes this path, so target must be a PathProgressDrawable.
        switch (kind) {
            default: {
                PathProgressDrawable drawable = (PathProgressDrawable) target;
                drawable.animator = null;
                drawable.cachedBitmap = null;
                // Redraws without the cached shadow.
                drawable.invalidateSelf();
                return;
            }
        }
    }
}
