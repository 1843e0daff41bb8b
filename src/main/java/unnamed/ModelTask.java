package unnamed;

import android.view.View;

import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.LauncherModel;

/**
 * A task for the model's worker thread, by kind. Kind 1: the target is an AddItemTask; the item
 * it supplies is refreshed there, and a home screen icon already showing that item is updated
 * on the main thread.
 */
public final class ModelTask implements Runnable {
    public final int kind;
    public final Object target;

    public ModelTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                AddItemTask addTask = (AddItemTask) target;
                // The item is fetched here on the worker thread, before any UI work.
                final CellItem item = addTask.get();
                final LauncherModel model = addTask.model;
                // Views may only be touched on the main thread, so the icon update is posted
                // there.
                model.uiExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        LauncherCallbacks callbacks = model.getCallbacks();
                        // Only a Launcher has a workspace; with other callbacks, or none, nothing
                        // is updated.
                        if (callbacks instanceof Launcher) {
                            View view = ((Launcher) callbacks).workspace.getViewForTag(item);
                            // Only icons are updated; a missing or non-icon view is skipped.
                            if (view instanceof BubbleTextView) {
                                ((BubbleTextView) view).applyItemInfo(item, false);
                            }
                        }
                    }
                });
                return;
        }
    }
}
