package launcher.novel.launcher.app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;

import launcher.novel.launcher.app.LauncherModel;

import unnamed.BadgeInfo;
import unnamed.DispatchHandler;
import unnamed.ItemWrapper;
import unnamed.NotificationBadgeManager;

/**
 * The system binds this service once the user grants notification access. It reports every
 * posted and removed notification to the launcher's badge manager, which counts them per app.
 * Posted and removed notifications pass through the worker thread (DispatchHandler type 2) and
 * reach the manager on the main thread through resultHandler.
 */
public class NotificationListener extends NotificationListenerService {
    public static final int MSG_NOTIFICATION_POSTED = 1;
    public static final int MSG_NOTIFICATION_REMOVED = 2;
    public static final int MSG_NOTIFICATION_FULL_REFRESH = 3;

    public static NotificationListener instance;
    public static NotificationBadgeManager changedListener;
    public static boolean connected;

    /** Worker-thread handler; its callback is DispatchHandler type 2. */
    public final Handler workerHandler;
    /** Main-thread handler that hands the results to the badge manager. */
    public final Handler resultHandler;
    /** The key of the notification the launcher itself dismissed last. */
    public String dismissedKey;

    public NotificationListener() {
        // The system creates this service, so the worker thread's looper must already exist by
        // then.
        workerHandler = new Handler(LauncherModel.workerThread.getLooper(), new DispatchHandler(2, this));
        resultHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // Read once so the whole message uses one listener. With none set the message is
                // dropped; setting a listener later triggers a full refresh that catches up.
                NotificationBadgeManager listener = changedListener;
                if (listener == null) {
                    return true;
                }
                switch (message.what) {
                    case MSG_NOTIFICATION_POSTED: {
                        Object[] posted = (Object[]) message.obj;
                        listener.addNotification((ItemWrapper) posted[0], (BadgeInfo) posted[1], (Boolean) posted[2]);
                        break;
                    }
                    case MSG_NOTIFICATION_REMOVED: {
                        Pair removed = (Pair) message.obj;
                        listener.removeNotification((ItemWrapper) removed.first, (BadgeInfo) removed.second);
                        break;
                    }
                    case MSG_NOTIFICATION_FULL_REFRESH:
                        listener.refreshAll((ArrayList) message.obj);
                        break;
                }
                return true;
            }
        });
        // Published at construction, but getInstance hides it until the system connects.
        instance = this;
    }

    /** The running listener, or null while the system has not connected it. */
    public static NotificationListener getInstance() {
        return connected ? instance : null;
    }

    /**
     * Sets the badge manager that gets the notifications, and gives it the active ones at once.
     * Without a connection it is told that there are none, so no stale badge stays.
     */
    public static void setNotificationsChangedListener(NotificationBadgeManager listener) {
        changedListener = listener;
        NotificationListener notificationListener = getInstance();
        if (notificationListener != null) {
            notificationListener.onNotificationFullRefresh();
        } else if (listener != null) {
            // An empty list clears every badge the manager still shows.
            listener.refreshAll(new ArrayList());
        }
    }

    public static void removeNotificationsChangedListener() {
        changedListener = null;
    }

    /**
     * Leaves out what should not make a badge: see shouldBeFilteredOut. A null array gives null.
     */
    public static ArrayList filterNotifications(NotificationListener listener, StatusBarNotification[] notifications) {
        if (notifications == null) {
            return null;
        }
        ArrayList filtered = new ArrayList(notifications.length);
        for (StatusBarNotification notification : notifications) {
            if (!listener.shouldBeFilteredOut(notification)) {
                filtered.add(notification);
            }
        }
        return filtered;
    }

    /** The package and user a notification came from. */
    public static ItemWrapper keyOf(StatusBarNotification sbn) {
        // Below API 21 the process's own user is taken.
        return new ItemWrapper(sbn.getPackageName(), Build.VERSION.SDK_INT >= 21 ? sbn.getUser() : Process.myUserHandle());
    }

    /** One notification as a badge entry: its key and its count (at least 1). */
    public static BadgeInfo entryOf(StatusBarNotification sbn) {
        // number is 0 when an app sets none, so every notification counts at least once; e.g. 0
        // gives 1, 5 gives 5.
        return new BadgeInfo(sbn.getKey(), Math.max(1, sbn.getNotification().number));
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        connected = true;
        // Nothing was seen while disconnected, so connecting reloads the whole set.
        onNotificationFullRefresh();
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        connected = false;
    }

    public void onNotificationFullRefresh() {
        workerHandler.obtainMessage(MSG_NOTIFICATION_FULL_REFRESH).sendToTarget();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        // Filtering is decided here, while this notification's ranking is current, and travels as
        // the third element.
        Object[] posted = new Object[] {keyOf(sbn), entryOf(sbn), shouldBeFilteredOut(sbn)};
        // The element order (key, entry, filtered flag) must match the casts in resultHandler.
        workerHandler.obtainMessage(MSG_NOTIFICATION_POSTED, posted).sendToTarget();
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
        Pair removed = new Pair(keyOf(sbn), entryOf(sbn));
        workerHandler.obtainMessage(MSG_NOTIFICATION_REMOVED, removed).sendToTarget();
        // Clears the launcher's own dismissal mark once the system reports that notification gone.
        if (TextUtils.equals(sbn.getKey(), dismissedKey)) {
            dismissedKey = null;
        }
    }

    /**
     * A notification makes no badge when its channel may not show one, when it is an ongoing one
     * of the default channel, when it only sums up a group, or when it has neither title nor text.
     */
    public boolean shouldBeFilteredOut(StatusBarNotification sbn) {
        Notification notification = sbn.getNotification();
        // Channels and badge ranking exist only from API 26. Below that, only the flag and text
        // checks apply.
        if (Build.VERSION.SDK_INT >= 26) {
            Ranking ranking = new Ranking();
            RankingMap rankingMap = getCurrentRanking();
            // getRanking gives false for a key the current ranking does not know; then only the
            // later checks decide.
            if (rankingMap != null && rankingMap.getRanking(sbn.getKey(), ranking)) {
                if (!ranking.canShowBadge()) {
                    return true;
                }
                NotificationChannel channel = ranking.getChannel();
                if (channel != null && NotificationChannel.DEFAULT_CHANNEL_ID.equals(channel.getId())
                        && (notification.flags & Notification.FLAG_ONGOING_EVENT) != 0) {
                    return true;
                }
            }
        }
        boolean isGroupHeader = (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0;
        CharSequence title = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
        boolean missingTitleAndText = TextUtils.isEmpty(title) && TextUtils.isEmpty(text);
        return isGroupHeader || missingTitleAndText;
    }
}
