/*
 * Drives the hide animation of an extended floating action button. onAnimationStart cancels any
 * animator still held in the shared helper, records the new one, and sets the button visible with
 * animState 1. onAnimationEnd clears that record and resets animState to 0.
 */
package unnamed;

import android.animation.Animator;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import launcher.novel.launcher.app.v2.R;

public final class ExtendedFabHideBehavior extends AnimatedVisibilityHelper {
    public boolean wasCancelled;
    public final ExtendedFloatingActionButton fab;

    public ExtendedFabHideBehavior(final ExtendedFloatingActionButton fab, final SharedStateHelper state) {
        super(fab, state);
        this.fab = fab;
    }

    @Override // unnamed.AnimatedVisibilityHelper
    public final int getDefaultMotionSpecResId() {
        return R.animator.mtrl_extended_fab_hide_motion_spec;
    }

    @Override // unnamed.AnimatedVisibilityHelper
    public final void hideImmediately() {
        this.fab.setVisibility(8);
    }

    @Override // unnamed.AnimatedVisibilityHelper
    public final boolean isOrWillBeShown() {
        boolean b = false;
        // Visibility 0 is View.VISIBLE. A visible button answers true only while animState is 1,
        // and a button that is not visible answers true unless animState is 2.
        if (this.fab.getVisibility() == 0) {
            if (this.fab.animState == 1) {
                b = true;
            }
            return b;
        }
        if (this.fab.animState != 2) {
            b = true;
        }
        return b;
    }

    @Override // unnamed.AnimatedVisibilityHelper
    public final void onAnimationCancel() {
        super.onAnimationCancel();
        this.wasCancelled = true;
    }

    @Override // unnamed.AnimatedVisibilityHelper
    public final void onAnimationEnd() {
        super.helper.target = null;
        this.fab.animState = 0;
        // After a cancelled run the button keeps the visibility it already has and is not made
        // GONE.
        if (!this.wasCancelled) {
            this.fab.setVisibility(8);
        }
    }

    @Override // unnamed.AnimatedVisibilityHelper
    public final void onAnimationStart(final Animator animator) {
        final Animator animator2 = (Animator) super.helper.target;
        if (animator2 != null) {
            animator2.cancel();
        }
        super.helper.target = animator;
        this.wasCancelled = false;
        this.fab.setVisibility(0);
        this.fab.animState = 1;
    }
}
