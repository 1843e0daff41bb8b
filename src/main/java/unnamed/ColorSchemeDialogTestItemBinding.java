package unnamed;

import android.view.View;

/**
 * One colour of the colour scheme test dialog (color_scheme_dialog_test_layout_item). The layout
 * binds no views by id.
 */
public final class ColorSchemeDialogTestItemBinding extends ViewDataBinding {
    /**
     * Starts with every bit set; the constructor narrows it to the one pending bind.
     */
    public long dirtyFlags = -1;

    public ColorSchemeDialogTestItemBinding(View root) {
        super(null, root, 0);
        root.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // One dirty bit so the first rebind runs executeBindings, which has nothing to set and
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
            return dirtyFlags != 0;
        }
    }
}
