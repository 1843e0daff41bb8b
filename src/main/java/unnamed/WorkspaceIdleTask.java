/*
 * Defers work on workspace items until the ListeningController calls runNow or 10 seconds pass,
 * whichever comes first. Both paths go through run, which unregisters this task from the
 * controller and the handler; the pending flag makes the body run once. The body collects
 * PendingTask objects through workspace.mapOverItems with a ResultCallback2 and then executes each
 * one.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

import launcher.novel.launcher.app.Workspace;

/** deferred idle task that runs after idle callback fires or 10s timeout */
public final class WorkspaceIdleTask implements Runnable, IdleCallback {

    public final Workspace workspace;
    public final ArrayList<PendingTask> items;
    public final ListeningController listeners;
    public final Handler handler = new Handler();
    public boolean pending = true;

    public WorkspaceIdleTask(Workspace workspace,
                             ArrayList<PendingTask> items,
                             ListeningController listeners) {
        this.workspace = workspace;
        this.items = items;
        this.listeners = listeners;
        listeners.callbacks.add(this);
        handler.postDelayed(this, 10000L);
    }

    @Override
    public final void runNow() {
        run();
    }

    @Override
    public final void run() {
        listeners.callbacks.remove(this);
        handler.removeCallbacks(this);
        if (pending) {
            pending = false;
            // The size of items only sets the starting capacity; the callback fills the list.
            ArrayList<PendingTask> pendingItems = new ArrayList<>(items.size());
            ResultCallback2 callback = new ResultCallback2(this, 4, pendingItems);
            workspace.mapOverItems(false, callback);
            for (PendingTask pendingItem : pendingItems) {
                pendingItem.execute();
            }
        }
    }
}
