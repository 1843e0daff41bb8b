package unnamed;

import android.view.View;

/**
 * The steps of the toast guide of MIUI (ToastManager): kind 0 starts the hand animation, kind 1
 * takes the guide's toast window down, kind 2 ends the guide once the switch has been shown
 * pressed.
 */
public final class ToastTask implements Runnable {
    public final ToastManager guide;
    public final int kind;

    public ToastTask(ToastManager guide, int kind) {
        this.guide = guide;
        this.kind = kind;
    }

    @Override
    public void run() {
        ToastManager guide = this.guide;
        switch (kind) {
            case 0:
                guide.handler.removeCallbacks(guide.timeoutRunnable);
                if (guide.iconView != null) {
                    guide.iconView.setTranslationX(0f);
                    guide.iconView.setTranslationY(0f);
                }
                guide.toastView.setVisibility(View.VISIBLE);
                guide.animatorSet.start();
                return;
            case 1:
                guide.handler.removeCallbacks(guide.showRunnable);
                guide.handler.removeCallbacks(guide.timeoutRunnable);
                guide.animatorSet.cancel();
                // The toast's hidden TN object shows and hides the window (see the badge switch).
                if (guide.removeViewMethod != null && guide.attachedView != null) {
                    try {
                        guide.removeViewMethod.invoke(guide.attachedView, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                guide.isPending = false;
                guide.pendingCount = 0;
                return;
            default:
                guide.handler.post(guide.hideRunnable);
                return;
        }
    }
}
