package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import launcher.novel.launcher.app.CellLayout;
import launcher.novel.launcher.app.LauncherModel;
import launcher.novel.launcher.app.Workspace;

/**
 * Animator listener whose end action is picked by kind; target is the object it works on.
 * Kind 26: the slide of the remaining pages after a page was removed (target the DispatchTask of
 * kind 3 that removed it): once the pages have settled, a removed workspace page is dropped from
 * the screen map and the screen order, and the new order is stored.
 */
public final class TaskAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public TaskAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 26: {
                DispatchTask task = (DispatchTask) target;
                if (task.target instanceof Workspace && task.payload instanceof CellLayout) {
                    Workspace workspace = (Workspace) task.target;
                    long screenId = workspace.getIdForScreen((CellLayout) task.payload);
                    if (screenId != -1) {
                        workspace.workspaceScreens.remove(screenId);
                        workspace.screenOrder.remove(Long.valueOf(screenId));
                        LauncherModel.saveScreenOrder(workspace.getContext(), workspace.screenOrder);
                    }
                }
                return;
            }
            default:
                throw new IllegalStateException("TaskAnimatorListener kind " + kind + " has no branch");
        }
    }
}
