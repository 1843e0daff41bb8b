/*
 * One animator update listener drives several animations of the guide view, and the type given at
 * construction picks how each animated Float is applied. Types 0, 1 and 3 set both scale axes to
 * the value, type 2 sets the X translation, and any other type adds the value to both current
 * translations.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.midelor.launcherguide.GuideSetDefaultView;

public final class GuideViewAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Cases 0, 1 and 3 behave the same, and any value above 3 or below 0 takes the additive
     * default branch.
     */
    public final int type;
    public final GuideSetDefaultView view;

    public GuideViewAnimationListener(GuideSetDefaultView guideSetDefaultView, int i) {
        this.type = i;
        this.view = guideSetDefaultView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.type;
        GuideSetDefaultView guideSetDefaultView = this.view;
        switch (i) {
            case 0:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                guideSetDefaultView.guideView.setScaleX(floatValue);
                guideSetDefaultView.guideView.setScaleY(floatValue);
                return;
            case 1:
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                guideSetDefaultView.guideView.setScaleX(floatValue2);
                guideSetDefaultView.guideView.setScaleY(floatValue2);
                return;
            case 2:
                guideSetDefaultView.guideView.setTranslationX(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 3:
                float floatValue3 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                guideSetDefaultView.guideView.setScaleX(floatValue3);
                guideSetDefaultView.guideView.setScaleY(floatValue3);
                return;
            // Here the value is added to the current offset rather than set as it, so the movement
            // builds up frame by frame: from a translation of 10, frames giving 2 and then 3 leave
            // both axes at 15.
            default:
                float translationX = guideSetDefaultView.guideView.getTranslationX();
                float translationY = guideSetDefaultView.guideView.getTranslationY();
                float floatValue4 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                guideSetDefaultView.guideView.setTranslationX(translationX + floatValue4);
                guideSetDefaultView.guideView.setTranslationY(translationY + floatValue4);
                return;
        }
    }
}
