/*
 * Builds the click listener for a popup system shortcut based on mode. Modes 0 and 1 return a
 * ShortcutClickListener created with that mode number, while every other mode takes the
 * instant-app path. On that path a listener is created only for items that qualify as instant
 * apps, so callers must accept null as meaning no shortcut.
 */
package unnamed;

import android.view.View;

import launcher.novel.launcher.app.BaseDraggingActivity;
import launcher.novel.launcher.app.util.InstantAppResolver;

/**
 * A system shortcut of the popup; mode picks which: 0 app info, 1 edit the icon, 2 install an
 * instant app.
 */
public final class ClickListenerFactory extends ShortcutClickFactory {
    public final int mode;

    public ClickListenerFactory(int iconResId, int labelResId, int i) {
        super(iconResId, labelResId);
        this.mode = i;
    }

    public final View.OnClickListener createClickListener(ItemInfo itemInfo, BaseDraggingActivity baseDraggingActivity) {
        boolean z;
        switch (this.mode) {
            case 0:
                return new ShortcutClickListener(baseDraggingActivity, itemInfo, 0);
            case 1:
                return new ShortcutClickListener(baseDraggingActivity, itemInfo, 1);
            default:
                // A CellItem counts when it carries flag 16.
                if ((itemInfo instanceof CellItem) && ((CellItem) itemInfo).hasFlag(16)) {
                    z = true;
                } else {
                    z = false;
                }
                // An AppInfo also counts when InstantAppResolver reports it as an instant app;
                // either test alone is enough.
                if (itemInfo instanceof AppInfo ? InstantAppResolver.newInstance(baseDraggingActivity).isInstantApp((AppInfo) itemInfo) : false) {
                    z = true;
                }
                // Null is returned for any other item, including a plain CellItem without flag 16.
                return z ? new ShortcutClickListener(itemInfo, baseDraggingActivity) : null;
        }
    }
}
