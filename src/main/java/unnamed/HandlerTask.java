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
                notificationAccessGuideTooltip.handler.removeCallbacks(notificationAccessGuideTooltip.dismissTask);
                notificationAccessGuideTooltip.animator.start();
                notificationAccessGuideTooltip.visible = true;
                return;
            default:
                Handler handler = notificationAccessGuideTooltip.handler;
                handler.removeCallbacks(notificationAccessGuideTooltip.dismissTask);
                handler.removeCallbacks(notificationAccessGuideTooltip.showTask);
                notificationAccessGuideTooltip.hideGuide();
                return;
        }
    }
}
