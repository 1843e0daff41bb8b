package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import launcher.novel.launcher.app.notification.NotificationFooterLayout;
import launcher.novel.launcher.app.notification.NotificationMainView;
import launcher.novel.launcher.app.v2.R;

/**
 * The notification part of an app's long-press popup: a header with the count, the first
 * notification in full ({@link #mainView}) and the others as icons ({@link #footer}).
 */
public class PopupController {
    public final View container;
    public final TextView headerCount;
    public final NotificationMainView mainView;
    public final NotificationFooterLayout footer;

    public PopupController(View container) {
        this.container = container;
        this.headerCount = (TextView) container.findViewById(R.id.notification_count);
        this.mainView = (NotificationMainView) container.findViewById(R.id.main_view);
        this.footer = (NotificationFooterLayout) container.findViewById(R.id.footer);
        // The footer is given the main view so it can hand notifications over to it.
        this.footer.mainView = mainView;
        this.mainView.onDismissed = new Runnable() {
            @Override
            public void run() {
                onMainNotificationDismissed();
            }
        };
    }

    public final void updateHeader(int notificationCount) {
        // A single notification shows no count; 3 notifications show "3".
        headerCount.setText(notificationCount <= 1 ? "" : String.valueOf(notificationCount));
    }

    /**
     * After a swipe took the shown notification away, the first one of the footer takes its
     * place; with none left the section goes.
     */
    public final void onMainNotificationDismissed() {
        ArrayList notifications = footer.notifications;
        if (notifications.isEmpty()) {
            container.setVisibility(View.GONE);
            return;
        }
        BadgeIconSource next = (BadgeIconSource) notifications.get(0);
        // Taken out of the footer before it is shown, so it never appears in both places.
        footer.removeNotification(next);
        mainView.applyNotification(next, true);
        // Counts the shown notification, the footer icons and the overflow; 2 icons and 1 overflow
        // give 4.
        updateHeader(1 + footer.notifications.size() + footer.overflowNotifications.size());
    }

    /**
     * Called when the popup closes: running animations of the section stop.
     */
    public final void onPopupDismissed() {
        mainView.animate().cancel();
        // Undoes a swipe that was cut short, so the view is not left shifted or faded.
        mainView.setTranslationX(0.0f);
        mainView.setAlpha(1.0f);
    }
}
