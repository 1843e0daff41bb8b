package unnamed;

import android.view.View;

/**
 * The bottom bar of a wallpaper preview (wallpaper_preview_bottom_bar_layout). The layout binds no views by id.
 */
public final class WallpaperPreviewBottomBarLayoutBinding extends ViewDataBinding {
    /**
     * Every bit starts dirty. The constructor narrows this to the single bit.
     */
    public long dirtyFlags = -1;

    public WallpaperPreviewBottomBarLayoutBinding(View root) {
        super(null, root, 0);
        root.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // One dirty bit, so the first executeBindings pass runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the flag is the whole pass.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
