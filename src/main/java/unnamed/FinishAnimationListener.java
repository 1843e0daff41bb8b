package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import launcher.novel.launcher.app.folder.AppsSelectActivity;

/**
 * Ends a closing animation; kind 6: the app picker finishes for real once its content has shrunk
 * away.
 */
public final class FinishAnimationListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public FinishAnimationListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Only kind 6 is handled; target must be an AppsSelectActivity or the cast throws.
        AppsSelectActivity activity = (AppsSelectActivity) target;
        // Set first: it tells finish that the shrink animation has already run.
        activity.finishDirectly = true;
        activity.finish();
    }
}
