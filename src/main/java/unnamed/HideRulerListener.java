package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import launcher.novel.launcher.app.widget.WipeRevealFrameLayout;

/**
 * End of an animation, for several views; kind picks the view. Kinds 0 (the drawer's letter
 * ruler) and 1 (the badge list's ruler): the release fade is over, so the ruler leaves its pressed
 * state and follows the list again. Kind 6 (WipeRevealFrameLayout): the reveal is complete.
 */
public final class HideRulerListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public HideRulerListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Any other kind ends the animation without any effect.
        switch (kind) {
            case 0: {
                launcher.novel.launcher.app.views.RulerView ruler = (launcher.novel.launcher.app.views.RulerView) target;
                // The pressed state is cleared at the end of the fade rather than on release, so
                // the ruler looks pressed while it fades.
                ruler.followTouch = true;
                ruler.setPressed(false);
                ruler.invalidate();
                return;
            }
            case 1: {
                com.midelor.notify.badge.setting.views.RulerView ruler = (com.midelor.notify.badge.setting.views.RulerView) target;
                // -1 means no letter is touched.
                ruler.touchedIndex = -1;
                ruler.setPressed(false);
                ruler.invalidate();
                return;
            }
            case 6: {
                WipeRevealFrameLayout layout = (WipeRevealFrameLayout) target;
                // Progress is pinned to 1, so the layout is fully revealed whatever value the last
                // animated frame left.
                layout.revealProgress = 1f;
                layout.invalidate();
                return;
            }
        }
    }
}
