package unnamed;

import launcher.novel.launcher.app.LauncherModel;

/**
 * Supplies an item that is being added to the home screen. Kind 2: a shortcut of a deep-shortcut
 * popup; get refreshes its title and icon from the model's icon cache before handing it out.
 */
public final class AddItemTask {
    public final LauncherModel model;
    public final CellItem item;
    /** The popup row's handler the shortcut came from. */
    public final DragHandler source;
    public final int kind;

    public AddItemTask(LauncherModel model, CellItem item, DragHandler source, int kind) {
        this.model = model;
        this.item = item;
        this.source = source;
        this.kind = kind;
    }

    /**
     * Runs on the model's worker thread.
     */
    public CellItem get() {
        // Fills the title and icon into item itself; the same object is returned, not a copy.
        model.iconCache.getTitleAndIcon(item, false);
        return item;
    }
}
