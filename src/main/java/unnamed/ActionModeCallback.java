package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Keeps the text selection toolbar (cut, copy, paste) from opening over a name field: kind 0 the
 * icon name of the icon editor, kind 1 a folder's name.
 */
public final class ActionModeCallback implements ActionMode.Callback {
    public final int kind;

    public ActionModeCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Returning false cancels the action mode, so the toolbar never opens. The other callbacks
        // are then not reached for that mode.
        return false;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
    }
}
