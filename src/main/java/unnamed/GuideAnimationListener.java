/*
 * Animator listener whose behaviour depends on mode: mode 0 drives the set-default guide view, and
 * any other mode tears down a transient view. For mode 0 the start callback resets the pointer
 * view and both backgrounds, the end callback posts a follow-up task on the guide view after one
 * second, and cancel does nothing. For other modes, end and cancel both drop the held view's layer
 * and remove it from its container. The view therefore leaves the layout whether the animation
 * finishes or is cut short.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.midelor.launcherguide.GuideSetDefaultView;

import launcher.novel.launcher.app.v2.R;
import launcher.novel.launcher.app.views.TransientViewHolder;

public final class GuideAnimationListener implements Animator.AnimatorListener {
    public final int mode;
    /**
     * Holds a GuideSetDefaultView for mode 0 and a TransientViewHolder for any other mode; any
     * other pairing throws ClassCastException in the callbacks.
     */
    public final Object target;

    public GuideAnimationListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    private final void onPrepare(Animator animator) { }

    private final void onReset(Animator animator) { }

    private final void onHide(Animator animator) { }

    private final void onDispose(Animator animator) { }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.mode) {
            case 0:
                return;
            default:
                TransientViewHolder holder = (TransientViewHolder) this.target;
                View view = holder.view;
                // Layer type 0 is View.LAYER_TYPE_NONE, which releases any hardware layer used
                // during the animation before the view is removed.
                view.setLayerType(0, null);
                ViewGroup viewGroup = holder.container;
                viewGroup.removeView(view);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((GuideSetDefaultView) obj).postDelayed(new TaskRunnable2(2, this), 1000L);
                return;
            default:
                TransientViewHolder holder = (TransientViewHolder) obj;
                View view = holder.view;
                view.setLayerType(0, null);
                ViewGroup viewGroup = holder.container;
                viewGroup.removeView(view);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        int i = this.mode;
        return;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                GuideSetDefaultView guideSetDefaultView = (GuideSetDefaultView) this.target;
                // Sets translation to zero and scale to one so that every run starts from the same
                // pointer pose.
                guideSetDefaultView.pointerView.setTranslationX(0.0f);
                guideSetDefaultView.pointerView.setTranslationY(0.0f);
                guideSetDefaultView.pointerView.setScaleY(1.0f);
                guideSetDefaultView.pointerView.setScaleX(1.0f);
                guideSetDefaultView.scrollView.setBackgroundResource(R.drawable.guide_set_default_desktop_scroll_off);
                guideSetDefaultView.foregroundView.setBackgroundResource(R.drawable.guide_set_default_desktop_foreground);
                return;
            default:
                return;
        }
    }
}
