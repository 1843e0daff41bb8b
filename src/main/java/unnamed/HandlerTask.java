/*
 * Runnable for a notification access guide tooltip, where kind chooses the step. Kind 0 cancels
 * the pending dismiss task, starts the animator and marks the tooltip visible. Any other kind
 * cancels both the dismiss and show tasks on mHander, then calls hideGuide.
 */
package unnamed;

import android.os.Handler;

public final class HandlerTask implements Runnable {
    public final int kind;
    public final NotificationAccessGuide owner;

    public HandlerTask(NotificationAccessGuide notificationAccessGuideTooltip, int i) {
        this.kind = i;
        this.owner = notificationAccessGuideTooltip;
    }

    @Override
    public final void run() {
        int i = this.kind;
        NotificationAccessGuide notificationAccessGuideTooltip = this.owner;
        switch (i) {
            case 0:
                notificationAccessGuideTooltip.mHander.removeCallbacks(notificationAccessGuideTooltip.mDimissTask);
                notificationAccessGuideTooltip.mAnimator.start();
                notificationAccessGuideTooltip.mVisible = true;
                return;
            default:
                Handler handler = notificationAccessGuideTooltip.mHander;
                // Both pending tasks are removed first, so neither runs after the guide is hidden.
                handler.removeCallbacks(notificationAccessGuideTooltip.mDimissTask);
                handler.removeCallbacks(notificationAccessGuideTooltip.mShowS2Task);
                notificationAccessGuideTooltip.hideGuide();
                return;
        }
    }
}
