/*
 * An animator end listener for the set-default guide. step picks which background is swapped in on
 * guideView: step 0 and step 1 each set a different foreground drawable, and any other step turns
 * the scroll indicator on.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.midelor.launcherguide.GuideSetDefaultView;

import launcher.novel.launcher.app.v2.R;

public final class GuideSetDefaultAnimatorListener extends AnimatorListenerAdapter
{
    public final int step;
    public final GuideSetDefaultView guideView;
    
    @Override
    public final void onAnimationEnd(final Animator animator) {
        final int step = this.step;
        final GuideSetDefaultView guideView = this.guideView;
        switch (step) {
            default: {
                // Every step except 0 and 1 ends up here. AnimatorListenerAdapter's own
                // onAnimationEnd is empty, so skipping the super call changes nothing.
                guideView.scrollIndicator.setBackgroundResource(R.drawable.guide_set_default_desktop_scroll_on);
                return;
            }
            case 0: {
                super.onAnimationEnd(animator);
                guideView.foregroundView.setBackgroundResource(R.drawable.guide_set_default_desktop_foreground2);
                return;
            }
            case 1: {
                super.onAnimationEnd(animator);
                guideView.foregroundView.setBackgroundResource(R.drawable.guide_set_default_desktop_foreground3);
                return;
            }
        }
    }
    
    /**
     * The argument order is view first, then step. This is the reverse of the field order.
     */
    public GuideSetDefaultAnimatorListener(final GuideSetDefaultView guideView, final int step) {
        super();
        this.step = step;
        this.guideView = guideView;
    }
}
