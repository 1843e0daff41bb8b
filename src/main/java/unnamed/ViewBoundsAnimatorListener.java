/*
 * Animator listener holding a ViewOffsets reference; it overrides no callbacks, so every animator
 * event is ignored.
 */
package unnamed;

import android.animation.AnimatorListenerAdapter;

public final class ViewBoundsAnimatorListener extends AnimatorListenerAdapter {
    private final ViewOffsets mViewBounds;

    public ViewBoundsAnimatorListener(ViewOffsets viewBounds) {
        mViewBounds = viewBounds;
    }
}
