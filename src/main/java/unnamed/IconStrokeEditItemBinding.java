package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import launcher.novel.launcher.app.v2.R;

/**
 * One icon stroke choice of the icon editor (icon_stroke_edit_item): a preview, a selection
 * mark over it and the choice's name. The mapper gathers the views through
 * {@link #sViewsWithIds}.
 */
public final class IconStrokeEditItemBinding extends ViewDataBinding {
    /** Slot 1 the selection mark, 2 the preview, 3 the name; slot 0 is the root. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // Slots 1 to 3 of a 4-slot mapBindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.stroke_selected, 1);
        sViewsWithIds.put(R.id.stroke_preview, 2);
        sViewsWithIds.put(R.id.stroke_name, 3);
    }

    /**
     * This constructor maps no views and requests no rebind. dirtyFlags stays -1, so bindings
     * count as pending until executeBindings runs.
     */
    public IconStrokeEditItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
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
