package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import launcher.novel.launcher.app.v2.R;

/**
 * The hand animation of the notification access guides: the hand moves to the guide's switch,
 * then the pressed hand shows on it and the switch turns on, and a moment later the guide goes.
 * Kind 7 is the toast guide of MIUI (ToastManager), kind 8 the window guide
 * (NotificationAccessGuide).
 */
public final class GuideAnimatorListener extends AnimatorListenerAdapter {
    /** How long the pressed switch stays before the guide goes. */
    public static final long PRESSED_DURATION = 1500L;

    public final Object guide;
    public final int kind;
    public final Resources resources;

    public GuideAnimatorListener(Object guide, int kind, Resources resources) {
        this.guide = guide;
        this.kind = kind;
        this.resources = resources;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Any kind other than 7 is treated as the window guide. The guide object must be of the
        // type its kind names, or the cast throws.
        if (kind == 7) {
            ToastManager toastGuide = (ToastManager) guide;
            toastGuide.toastView.setVisibility(View.VISIBLE);
            // Each run starts unpressed: the hand is shown and the switch is off.
            showPressed(toastGuide.iconView, toastGuide.closeView, toastGuide.toggleSwitch, false);
        } else {
            NotificationAccessGuide windowGuide = (NotificationAccessGuide) guide;
            windowGuide.mGuideView.setVisibility(View.VISIBLE);
            showPressed(windowGuide.mHandImage, windowGuide.mHandPressedImage, windowGuide.guideSwitch, false);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 7) {
            ToastManager toastGuide = (ToastManager) guide;
            // If the guide went away during the move, nothing is pressed and no dismissal is
            // posted.
            if (!toastGuide.isPending) {
                return;
            }
            showPressed(toastGuide.iconView, toastGuide.closeView, toastGuide.toggleSwitch, true);
            // Counts the pass. The dismissal task runs PRESSED_DURATION after the press.
            toastGuide.pendingCount++;
            toastGuide.handler.postDelayed(toastGuide.timeoutRunnable, PRESSED_DURATION);
        } else {
            NotificationAccessGuide windowGuide = (NotificationAccessGuide) guide;
            // A guide that is no longer visible is left as it is.
            if (!windowGuide.mVisible) {
                return;
            }
            showPressed(windowGuide.mHandImage, windowGuide.mHandPressedImage, windowGuide.guideSwitch, true);
            // Advances the guide's step, then posts its dismissal 1.5 s later.
            windowGuide.mStep++;
            windowGuide.mHander.postDelayed(windowGuide.mDimissTask, PRESSED_DURATION);
        }
    }

    /**
     * The pressed hand takes the place the hand moved to (one guide padding right and up) and the
     * switch turns on; not pressed, the hand is back at its start and the switch off.
     */
    public void showPressed(ImageView hand, ImageView pressedHand, Switch guideSwitch, boolean pressed) {
        // The offset is applied in both states, so the pressed hand is already in place when it is
        // shown.
        int offset = resources.getDimensionPixelOffset(R.dimen.notification_guide_view_padding);
        // Any view that is null is skipped.
        if (pressedHand != null) {
            pressedHand.setTranslationX(offset);
            pressedHand.setTranslationY(-offset);
            pressedHand.setVisibility(pressed ? View.VISIBLE : View.INVISIBLE);
        }
        if (hand != null) {
            hand.setVisibility(pressed ? View.INVISIBLE : View.VISIBLE);
        }
        if (guideSwitch != null) {
            guideSwitch.setChecked(pressed);
        }
    }
}
