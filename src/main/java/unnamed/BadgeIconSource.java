package unnamed;

import android.app.ActivityOptions;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.view.View;

import launcher.novel.launcher.app.AbstractFloatingView;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.notification.NotificationListener;

/**
 * One notification of an app, as the long-press popup and the icon badges show it: its key,
 * title and text, its icon and the intent a tap sends.
 */
public class BadgeIconSource implements View.OnClickListener {

    public final String packageName;
    public final String key;
    public final CharSequence title;
    public final CharSequence text;
    public final PendingIntent intent;
    public final boolean autoCancel;
    public final boolean dismissable;
    /**
     * True when the notification has no large icon of its own, so its small icon is shown and
     * needs more padding.
     */
    public final boolean small;
    public final int iconColor;
    public final Icon icon;
    public Drawable iconDrawable;

    public BadgeIconSource(Context context, StatusBarNotification statusBarNotification) {
        packageName = statusBarNotification.getPackageName();
        key = statusBarNotification.getKey();
        Notification notification = statusBarNotification.getNotification();
        Bundle extras = notification.extras;
        title = extras.getCharSequence(Notification.EXTRA_TITLE);
        text = extras.getCharSequence(Notification.EXTRA_TEXT);
        Icon largeIcon = notification.getLargeIcon();
        // A large icon wins. small marks the small-icon fallback, which getIcon tints.
        if (largeIcon != null) {
            icon = largeIcon;
            small = false;
        } else {
            icon = notification.getSmallIcon();
            small = true;
        }
        iconColor = notification.color;
        intent = notification.contentIntent;
        autoCancel = (notification.flags & Notification.FLAG_AUTO_CANCEL) != 0;
        // Ongoing notifications cannot be swiped away, so only FLAG_ONGOING_EVENT makes this
        // false.
        dismissable = (notification.flags & Notification.FLAG_ONGOING_EVENT) == 0;
    }

    /**
     * The notification's icon; a small icon is tinted with the notification's color, or with
     * tintColor when it has none.
     */
    public Drawable getIcon(Context context, int tintColor) {
        // The drawable is built once and cached, so later calls with another tintColor get the
        // first tint.
        if (iconDrawable == null) {
            Drawable drawable = icon != null ? icon.loadDrawable(context) : null;
            if (drawable == null) {
                // A missing icon, or one that fails to load, becomes a plain block of tintColor.
                drawable = new ColorDrawable(tintColor);
            } else if (small) {
                // mutate() before setTint keeps the tint off the drawable state shared with other
                // users of the same resource.
                drawable = drawable.mutate();
                drawable.setTint(iconColor != Notification.COLOR_DEFAULT ? iconColor : tintColor);
            }
            iconDrawable = drawable;
        }
        return iconDrawable;
    }

    /**
     * Sends the notification's intent, cancels an auto-cancel notification and closes the popup.
     */
    @Override
    public void onClick(View view) {
        // Without a content intent a tap does nothing and the popup stays open.
        if (intent == null) {
            return;
        }
        Launcher launcher = Launcher.getLauncher(view.getContext());
        // The started activity is revealed from the bounds of the tapped view.
        Bundle activityOptions = ActivityOptions.makeClipRevealAnimation(view, 0, 0,
                view.getWidth(), view.getHeight()).toBundle();
        try {
            intent.send(null, 0, null, null, null, null, activityOptions);
        } catch (PendingIntent.CanceledException e) {
            // A cancelled intent is only logged; auto-cancel and closing the popup still happen.
            e.printStackTrace();
        }
        if (autoCancel) {
            NotificationListener listener = NotificationListener.getInstance();
            // When there is no listener instance, the notification stays posted even if it is
            // auto-cancel.
            if (listener != null) {
                listener.cancelNotification(key);
            }
        }
        AbstractFloatingView.closeOpenViews(launcher, true, AbstractFloatingView.TYPE_ACTION_POPUP);
    }
}
