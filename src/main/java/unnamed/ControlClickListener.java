/*
 * Base listener for launcher controls: subclasses supply onAction, and both a tap and a long press
 * run it. Afterwards it logs the control's actionId, with 0 for a click and 1 for a long click.
 * Both paths do nothing while the launcher's input is locked.
 */
package unnamed;

import android.view.View;

import launcher.novel.launcher.app.Launcher;

public abstract class ControlClickListener implements View.OnClickListener, View.OnLongClickListener {
    public final int actionId;

    public abstract void onAction(View v);

    public ControlClickListener(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View v) {
        Launcher launcher = Launcher.getLauncher(v.getContext());
        if (!launcher.uiState.inputLocked) {
            onAction(v);
            Launcher.getLauncher(v.getContext()).getUserEventDispatcher().logActionOnControl(0, actionId);
        }
    }

    @Override
    public final boolean onLongClick(View v) {
        Launcher launcher = Launcher.getLauncher(v.getContext());
        if (!launcher.uiState.inputLocked) {
            onAction(v);
            Launcher.getLauncher(v.getContext()).getUserEventDispatcher().logActionOnControl(1, actionId);
        }
        // Returning true even while input is locked consumes the long press.
        return true;
    }
}
