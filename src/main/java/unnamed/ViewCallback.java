package unnamed;

import java.util.ArrayList;

import launcher.novel.launcher.app.AbstractFloatingView;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.v2.R;

/**
 * Runs once the launcher has reached a state. Kind 3: puts a shortcut picked through
 * accessibility on the free cell found for it (screen and cell given), closes the open popups
 * and announces that the item was added.
 */
public final class ViewCallback implements Runnable {
    public final AccessibilityHostSupportDelegate delegate;
    public final CellItem item;
    public final long screenId;
    public final int[] cell;
    public final int kind;

    public ViewCallback(AccessibilityHostSupportDelegate delegate, CellItem item, long screenId, int[] cell, int kind) {
        this.delegate = delegate;
        this.item = item;
        this.screenId = screenId;
        this.cell = cell;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 3 acts; any other kind does nothing.
        switch (kind) {
            case 3:
                Launcher launcher = delegate.launcher;
                // The item is stored at the given screen and cell before it is bound. cell holds
                // the x and y at indices 0 and 1.
                launcher.modelWriter.addItemToDatabase(item, ItemInfo.CONTAINER_DESKTOP, screenId, cell[0], cell[1]);
                ArrayList<ItemInfo> items = new ArrayList<>();
                items.add(item);
                launcher.bindItems(items, true);
                // The popups are closed before the announcement, so the confirmation is read after
                // the menu is gone.
                AbstractFloatingView.closeAllOpenViews(launcher);
                delegate.announceConfirmation(launcher.getString(R.string.item_added_to_workspace));
                return;
        }
    }
}
