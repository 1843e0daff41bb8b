package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import launcher.novel.launcher.app.v2.R;

/**
 * Binding of one shape of the customise panel's shape picker (icon_shape_item): a checkable button with the shape's picture and name.
 */
public final class IconShapeItemBinding extends ViewDataBinding {
    /** Maps each view id to its slot in the array from mapBindings; slot 0 is the root. */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final RadioButton shapeButton;
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.shape_button, 1);
    }

    public IconShapeItemBinding(View root) {
        super(null, root, 0);
        // 2 slots: the root at 0 and the shape button at 1.
        Object[] views = mapBindings(root, 2, null, VIEW_IDS);
        this.shapeButton = (RadioButton) views[1];
        ((FrameLayout) views[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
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
