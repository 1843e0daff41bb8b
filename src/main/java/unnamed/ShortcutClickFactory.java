package unnamed;

import android.view.View;

import launcher.novel.launcher.app.BaseDraggingActivity;

/**
 * A system shortcut of the long-press popup (widgets, app info, edit, install): its icon and
 * label, and the click listener it gives for an item, or null when it does not apply to it.
 */
public abstract class ShortcutClickFactory extends ItemInfo {

    public final int iconResId, labelResId;

    public ShortcutClickFactory(int iconResId, int labelResId) {
        this.iconResId = iconResId;
        this.labelResId = labelResId;
    }

    public abstract View.OnClickListener createClickListener(ItemInfo cell, BaseDraggingActivity activity);
}
