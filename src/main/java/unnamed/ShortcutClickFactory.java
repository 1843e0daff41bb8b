package unnamed;

import android.view.View;

import launcher.novel.launcher.app.BaseDraggingActivity;

/**
 * A grid item of fixed span that supplies its own click behavior.
 */
public abstract class ShortcutClickFactory extends ItemInfo {

    public final int spanX, spanY;

    public ShortcutClickFactory(int spanX, int spanY) {
        this.spanX = spanX;
        this.spanY = spanY;
    }

    public abstract View.OnClickListener createClickListener(ItemInfo cell, BaseDraggingActivity activity);
}
