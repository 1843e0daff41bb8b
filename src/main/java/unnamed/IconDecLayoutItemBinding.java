package unnamed;

import android.view.View;

/**
 * One icon decoration choice of the icon editor (icon_dec_layout_item). The layout
 * binds no views by id.
 */
public final class IconDecLayoutItemBinding extends ViewDataBinding {
    /**
     * Starts at -1 and is set to 1 in the constructor, so hasPendingBindings reports true until
     * the first executeBindings.
     */
    public long dirtyFlags = -1;

    public IconDecLayoutItemBinding(View root) {
        super(null, root, 0);
        root.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Marks the one binding as pending so that requestRebind schedules executeBindings,
            // which only clears it because the layout has no expressions.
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
