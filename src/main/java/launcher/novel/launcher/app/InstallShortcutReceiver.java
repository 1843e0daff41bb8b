package launcher.novel.launcher.app;

import android.appwidget.AppWidgetProviderInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import unnamed.DeepShortcutInfo;
import unnamed.ShortcutEntry2;
import unnamed.ShortcutInstallHandler;

/**
 * Takes the shortcuts and widgets other apps want on the desktop: the legacy INSTALL_SHORTCUT
 * broadcast, and the pin requests the user accepted. They are queued in the preferences (message
 * 1 of {@link #handler}) and added by the model (message 2) unless the queue is held, e.g. while
 * an item is dragged.
 */
public class InstallShortcutReceiver extends BroadcastReceiver {
    private static final String TAG = "InstallShortcutReceiver";
    public static final String ACTION_INSTALL_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";

    /** Hold flags; the queue is added only while none is set. 4: a drag is running. */
    public static int deferFlags;
    /** Keeps and drains the queue on the model's worker thread. */
    public static final Handler handler = new ShortcutInstallHandler(LauncherModel.workerThread.getLooper(), 0);

    @Override
    public void onReceive(Context context, Intent data) {
        // Any other action is ignored.
        if (!ACTION_INSTALL_SHORTCUT.equals(data.getAction())) {
            return;
        }
        Intent launchIntent = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        String name = data.getStringExtra(Intent.EXTRA_SHORTCUT_NAME);
        // Both the launch intent and a non-empty name are needed; otherwise the request is logged
        // and dropped.
        if (launchIntent == null || TextUtils.isEmpty(name)) {
            Log.e(TAG, "Invalid install shortcut intent");
            return;
        }
        // Legacy broadcasts always install for the current user.
        queuePendingShortcutInfo(new ShortcutEntry2(data, Process.myUserHandle(), context), context);
    }

    /** Queues a shortcut another app pinned. */
    public static void queueShortcut(DeepShortcutInfo info, Context context) {
        queuePendingShortcutInfo(new ShortcutEntry2(info, context), context);
    }

    /** Queues a widget another app pinned, bound to widgetId already. */
    public static void queueWidget(AppWidgetProviderInfo info, int widgetId, Context context) {
        queuePendingShortcutInfo(new ShortcutEntry2(context, widgetId, info), context);
    }

    public static void queuePendingShortcutInfo(ShortcutEntry2 info, Context context) {
        // Message 1 goes to the same handler before the flush sends message 2, so the new entry is
        // queued before the drain runs.
        Message.obtain(handler, 1, Pair.create(context, info)).sendToTarget();
        flushInstallQueue(context);
    }

    /** Adds the queued items unless the queue is held. */
    public static void flushInstallQueue(Context context) {
        // While any hold flag is set the entries wait; a later flush with no flags, such as the
        // one after binding, adds them.
        if (deferFlags != 0) {
            return;
        }
        Message.obtain(handler, 2, context.getApplicationContext()).sendToTarget();
    }
}
