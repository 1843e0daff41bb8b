/*
 * Transition listener that turns animated layout changes on for the target ViewGroup when a
 * transition starts. It turns them off again when the transition ends or is cancelled.
 * transitionEnded records an end, so a later pause leaves the setting alone.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.transition.Transition;

public final class ViewVisibilityListener extends wm2 {
    public final ViewGroup target;
    public boolean transitionEnded;

    public ViewVisibilityListener(ViewGroup view) {
        this.transitionEnded = false;
        this.target = view;
    }

    @Override
    public final void onTransitionCancel() {
        LiveEffectUtils.setAnimateLayoutChanges(target, false);
    }

    @Override
    public final void onTransitionPause(Transition transition) {
        // A pause turns the setting off only if no end has been seen, since an end has already
        // turned it off.
        if (!transitionEnded) {
            LiveEffectUtils.setAnimateLayoutChanges(target, false);
        }
        transition.B(this);
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        LiveEffectUtils.setAnimateLayoutChanges(target, false);
        // Nothing here clears this flag, so it stays true for the rest of this listener's life.
        transitionEnded = true;
    }

    @Override
    public final void onTransitionStart() {
        LiveEffectUtils.setAnimateLayoutChanges(target, true);
    }
}
