package launcher.novel.launcher.app.notification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

import unnamed.BadgeIconSource;

/**
 * The row under the main notification of the popup: the icons of up to five more notifications,
 * and an overflow mark when there are even more. Tapping an icon shows that notification in the
 * main view.
 */
public class NotificationFooterLayout extends FrameLayout implements View.OnClickListener {

    public static final int MAX_FOOTER_NOTIFICATIONS = 5;

    public final ArrayList notifications = new ArrayList();
    public final ArrayList overflowNotifications = new ArrayList();
    public ViewGroup iconRow;
    public View overflowView;
    public final int iconSize;
    public final int iconMargin;
    /**
     * The main view a tapped icon's notification moves into.
     */
    public NotificationMainView mainView;

    public NotificationFooterLayout(Context context) {
        this(context, null, 0);
    }

    public NotificationFooterLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotificationFooterLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        iconSize = getResources().getDimensionPixelSize(R.dimen.notification_footer_icon_size);
        // Each icon gets half its size as a start margin; e.g. 24 px icons sit 12 px apart.
        iconMargin = iconSize / 2;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        overflowView = findViewById(R.id.overflow);
        iconRow = (ViewGroup) findViewById(R.id.icon_row);
    }

    /**
     * Adds an icon for the notification at the end of the row.
     */
    public void addNotificationIcon(BadgeIconSource info) {
        View icon = new View(getContext());
        icon.setBackground(info.getIcon(getContext(), 0xFF757575));
        icon.setOnClickListener(this);
        icon.setTag(info);
        // LinearLayout parameters, so icon_row must be a LinearLayout.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(iconSize, iconSize);
        lp.setMarginStart(iconMargin);
        icon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        iconRow.addView(icon, lp);
    }

    /**
     * Moves the tapped notification into the main view; the one shown there takes its place in
     * the row.
     */
    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        if (!(tag instanceof BadgeIconSource) || mainView == null) {
            return;
        }
        BadgeIconSource info = (BadgeIconSource) tag;
        BadgeIconSource previous = mainView.notificationInfo;
        mainView.applyNotification(info, true);
        int index = notifications.indexOf(info);
        // If the tapped notification is not in the list, or the main view was empty, the icon
        // keeps its tag and picture.
        if (previous != null && index >= 0) {
            notifications.set(index, previous);
            view.setTag(previous);
            view.setBackground(previous.getIcon(getContext(), 0xFF757575));
        }
    }

    /**
     * Takes the notification out of the row, if it is there; an overflowed one moves up.
     */
    public void removeNotification(BadgeIconSource info) {
        for (int i = 0; i < iconRow.getChildCount(); i++) {
            View child = iconRow.getChildAt(i);
            // Matched by identity, so the same object that was given to addNotificationIcon must
            // be passed.
            if (child.getTag() == info) {
                iconRow.removeViewAt(i);
                notifications.remove(info);
                if (!overflowNotifications.isEmpty()) {
                    // The first overflowed notification fills the freed place at the end of the
                    // row, so the row keeps its count.
                    BadgeIconSource next = (BadgeIconSource) overflowNotifications.remove(0);
                    notifications.add(next);
                    addNotificationIcon(next);
                }
                break;
            }
        }
        // Runs even when nothing was found, so the overflow mark always follows the list.
        overflowView.setVisibility(overflowNotifications.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
