/*
 * Links a scrim animation to a ScrimManager for one target LauncherState. When the animation
 * starts, the manager is told the transition began. On success, the optional end action runs and
 * the manager is told the transition completed. Every scrim view is then hidden, with its
 * descendants, from accessibility services in OVERVIEW, or set back to automatic importance in any
 * other state.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import java.util.ArrayList;

import launcher.novel.launcher.app.views.ScrimView;

public final class ScrimAnimatorListener extends BaseAnimationAction {

    public final ScrimManager scrimManager;
    public final LauncherState scrimState;
    public final Runnable endAction;

    public ScrimAnimatorListener(ScrimManager scrimManager, LauncherState state, Runnable runnable) {
        this.scrimManager = scrimManager;
        this.scrimState = state;
        this.endAction = runnable;
    }

    @Override
    public final void onAnimationSuccess() {
        ScrimManager scrimManager = this.scrimManager;

        // The cast requires scrimViews to be an ArrayList at runtime; any other list type throws
        // ClassCastException.
        ArrayList<ScrimView> scrimViews = (ArrayList<ScrimView>) scrimManager.scrimViews;

        // The end action runs before onStateTransitionComplete is called.
        if (endAction != null) {
            endAction.run();
        }

        LauncherState state = scrimState;
        scrimManager.onStateTransitionComplete(state);
        for (int i = scrimViews.size() - 1; i >= 0; i--) {
            ScrimView view = scrimViews.get(i);
            int importantForAccessibilityFlag;

            if (state == LauncherState.OVERVIEW) {
                importantForAccessibilityFlag = View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS;
            } else {
                importantForAccessibilityFlag = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO;
            }
            view.setImportantForAccessibility(importantForAccessibilityFlag);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        ScrimManager scrimManager = this.scrimManager;

        LauncherState state = scrimState;
        scrimManager.onStateTransitionStart(state);
    }
}
