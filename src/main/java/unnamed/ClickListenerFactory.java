package unnamed;

import android.view.View;

import launcher.novel.launcher.app.BaseDraggingActivity;
import launcher.novel.launcher.app.util.InstantAppResolver;

/**
 * Builds the click handler for an item; mode picks which kind.
 */
public final class ClickListenerFactory extends ShortcutClickFactory {
    public final int mode;

    public ClickListenerFactory(int duration, int interpolator, int i) {
        super(duration, interpolator);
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
                // Mode 2 gives a handler only for cell items with flag 16 or instant apps, else
                // null, meaning no handler.
                if ((itemInfo instanceof CellItem) && ((CellItem) itemInfo).hasFlag(16)) {
                    z = true;
                } else {
                    z = false;
                }
                if (itemInfo instanceof AppInfo ? InstantAppResolver.newInstance(baseDraggingActivity).isInstantApp((AppInfo) itemInfo) : false) {
                    z = true;
                }
                return z ? new ShortcutClickListener(itemInfo, baseDraggingActivity) : null;
        }
    }
}
