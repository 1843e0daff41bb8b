package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;

/**
 * Runnable whose work is picked by kind; target is the object the work is done on.
 * Kind 0: Gmail's unread count changed (target the badge manager's ContentChangeObserver): the
 * unread conversations of the inbox of every Google account are read from Gmail's content
 * provider and their sum is handed to the badges (PagesLayoutRunnable kind 4).
 * Kind 2: the delayed pause of the process lifecycle (target an AppLifecycleTracker): with no
 * activity resumed any more the process is paused, and with none started it is stopped.
 * Kind 3: a download read more bytes (target a ProgressSource): its listener is told the count.
 * Kind 12: the delayed hide of a tab indicator (a TabIndicatorController), which fades it out now.
 */
public final class TaskDispatcher implements Runnable {
    /** Gmail's label column that names the label; "^i" is the inbox. */
    private static final String LABEL_CANONICAL_NAME = "canonicalName";
    /** Gmail's label column with the number of unread conversations. */
    private static final String LABEL_UNREAD_CONVERSATIONS = "numUnreadConversations";

    public final int kind;
    public final Object target;

    public TaskDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                ContentChangeObserver observer = (ContentChangeObserver) target;
                Context context = (Context) observer.contextOrResolver;
                int unread = 0;
                for (Account account : AccountManager.get(context).getAccountsByType("com.google")) {
                    Uri labels = Uri.parse("content://com.google.android.gm/" + Uri.encode(account.name) + "/labels");
                    // Gmail answers only with its read permission granted; a refused or missing
                    // provider counts as no unread mail for that account.
                    try (Cursor cursor = context.getContentResolver().query(labels,
                            new String[]{LABEL_CANONICAL_NAME, LABEL_UNREAD_CONVERSATIONS}, null, null, null)) {
                        if (cursor == null) {
                            continue;
                        }
                        while (cursor.moveToNext()) {
                            if ("^i".equals(cursor.getString(0))) {
                                unread += cursor.getInt(1);
                            }
                        }
                    } catch (SecurityException | IllegalArgumentException e) {
                        // No count from this account.
                    }
                }
                ((Handler) observer.handlerOrUri).post(new PagesLayoutRunnable(unread, 4, observer));
                return;
            }
            case 2: {
                AppLifecycleTracker tracker = (AppLifecycleTracker) target;
                // firstResume marks that a pause was sent, so the next resume is sent again;
                // firstPause marks that a stop was sent.
                if (tracker.resumeCount == 0) {
                    tracker.firstResume = true;
                    tracker.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (tracker.startedCount == 0 && tracker.firstResume) {
                    tracker.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    tracker.firstPause = true;
                }
                return;
            }
            case 3: {
                ProgressSource source = (ProgressSource) target;
                ProgressListener listener = source.tracker.listener;
                if (listener != null) {
                    listener.onProgress(source.bytesRead);
                }
                return;
            }
            case 12:
                ((TabIndicatorController) target).fadeOut(0);
                return;
        }
    }
}
