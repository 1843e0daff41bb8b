package unnamed;

import android.view.View;

/**
 * The hue bottom sheet of the colour picker of the icon editor (color_picker_hue_bottom_layout). The layout
 * binds no views by id.
 */
public final class ColorPickerHueBottomBinding extends ViewDataBinding {
    /**
     * Starts with every bit set; the constructor narrows it to the one pending bind.
     */
    public long dirtyFlags = -1;

    public ColorPickerHueBottomBinding(View root) {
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
