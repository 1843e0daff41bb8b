package unnamed;

import android.view.View;

/**
 * One icon background choice of the icon editor (icon_back_layout_item). The layout
 * binds no views by id.
 */
public final class IconBackLayoutItemBinding extends ViewDataBinding {
    public long dirtyFlags = -1;

    public IconBackLayoutItemBinding(View root) {
        super(null, root, 0);
        root.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Sets one dirty bit so the rebind requested next has work to do. executeBindings then
            // clears it.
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
            // Pending only until executeBindings has run.
            return dirtyFlags != 0;
        }
    }
}
