/*
 * Adds launcher accessibility actions and carries them out: a shortcut inside a DeepShortcutView
 * can be added to the workspace, and a notification view can be dismissed. initAccessibilityInfo
 * offers an action only where performActionForView can perform it, and both methods apply the same
 * host checks, so the two must change together. The action objects come from the inherited actions
 * map, keyed by resource id.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.LauncherModel;
import launcher.novel.launcher.app.notification.NotificationListener;
import launcher.novel.launcher.app.notification.NotificationMainView;
import launcher.novel.launcher.app.shortcuts.DeepShortcutView;
import launcher.novel.launcher.app.v2.R;

/**
 * A host for providing elementary accessibility support and performing actions
 * for a given {@link View}.
 **/
public final class LauncherAccessibilityDelegate extends AccessibilityHostSupportDelegate {

    public LauncherAccessibilityDelegate(final Launcher launcher) {
        super(launcher);
    }

    @Override
    public final void initAccessibilityInfo(final View host, final AccessibilityNodeInfo info, final boolean toolTipText) {
        final SparseArray actions = this.actions;
        // A view whose parent is a DeepShortcutView gets only the add action, even if it is also a
        // notification view.
        if (host.getParent() instanceof DeepShortcutView) {
            info.addAction((AccessibilityNodeInfo.AccessibilityAction) actions.get(R.id.action_add_to_workspace));
        } else {
            if (host instanceof NotificationMainView) {
                final BadgeIconSource notificationInfo =
                        ((NotificationMainView) host).notificationInfo;
                // Missing or non-dismissable notification info offers no dismiss action.
                if (notificationInfo != null && notificationInfo.dismissable) {
                    info.addAction((AccessibilityNodeInfo.AccessibilityAction) actions.get(R.id.action_dismiss_notification));
                }
            }
        }
    }

    @Override
    public final boolean performActionForView(final View host, final ItemInfo item, final int action) {
        if (action == R.id.action_add_to_workspace) {
            if (host.getParent() instanceof DeepShortcutView) {
                final DeepShortcutView shortcutView =
                        (DeepShortcutView) host.getParent();
                // The shortcut's drag source is wrapped in a new item, and the add is queued on
                // the launcher model rather than run here.
                final CellItem si = new CellItem(shortcutView.dragSource);
                final LauncherModel model = Launcher.getLauncher(shortcutView.getContext()).model;
                final AddItemTask addTask = new AddItemTask(model, si, shortcutView.dragHandler, 2);
                model.enqueueTask(new ModelTask(1, addTask));

                // findSpaceOnWorkspace fills tmpLoc with the cell it picks for item and returns
                // the screen holding it; both go to the callback that runs once the launcher
                // reaches its normal state.
                final int[] tmpLoc = new int[2];
                final long screenId = findSpaceOnWorkspace(item, tmpLoc);

                final ViewCallback onComplete = new ViewCallback(this, si, screenId, tmpLoc, 3);
                this.launcher.stateManager
                        .goToState(LauncherState.NORMAL, true, 0L, onComplete);
                return true;
            }
        } else if (action == R.id.action_dismiss_notification) {
            if (host instanceof NotificationMainView) {
                final NotificationMainView nv = (NotificationMainView) host;
                final Launcher launcher = Launcher.getLauncher(nv.getContext());
                final String key = nv.notificationInfo.key;
                final NotificationListener listener = NotificationListener.getInstance();
                // The key is stored as dismissedKey before the cancel call; with no listener
                // instance nothing is cancelled, yet the action is still logged, announced and
                // reported as handled.
                if (listener != null) {
                    listener.dismissedKey = key;
                    listener.cancelNotification(key);
                }
                launcher.getUserEventDispatcher().logActionOnItem(
                        3, 4, 8);
                final String announcement = this.launcher.getResources()
                        .getString(R.string.notification_dismissed);
                this.launcher.dragLayer.announceForAccessibility(announcement);
                return true;
            }
        }
        // False for unknown actions and for hosts that do not match the view type the action
        // needs.
        return false;
    }

}
