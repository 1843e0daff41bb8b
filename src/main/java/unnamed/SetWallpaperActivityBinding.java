package unnamed;

import android.view.View;

/**
 * The set-wallpaper screen (set_wallpaper_activity). The screen finds its views itself, so the binding holds only the root.
 */
public final class SetWallpaperActivityBinding extends ViewDataBinding {
    /**
     * -1 only until the constructor sets 1.
     */
    public long dirtyFlags = -1;

    public SetWallpaperActivityBinding(View root) {
        super(null, root, 0);
        root.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Marks a bind as pending so requestRebind has work; executeBindings clears the mark.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
