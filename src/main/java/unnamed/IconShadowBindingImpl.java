package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;

import launcher.novel.launcher.app.v2.R;

/**
 * The binding made for icon_shadow_edit_bottom_layout: finds the five seek bars by id.
 */
public final class IconShadowBindingImpl extends IconShadowBinding {
    /**
     * The values are slots in the array from mapBindings, and the constructor reads views[1] to
     * views[5] in this order.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are dirty until the constructor sets the single pending bit.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.alpha_seek_bar, 1);
        sViewsWithIds.put(R.id.offset_x_seek_bar, 2);
        sViewsWithIds.put(R.id.offset_y_seek_bar, 3);
        sViewsWithIds.put(R.id.radius_seek_bar, 4);
        sViewsWithIds.put(R.id.size_seek_bar, 5);
    }

    public IconShadowBindingImpl(View root) {
        // 6 slots: the root at 0 plus the five seek bars.
        this(root, ViewDataBinding.mapBindings(root, 6, null, sViewsWithIds));
    }

    private IconShadowBindingImpl(View root, Object[] views) {
        super(null, root, (SeekBar) views[1], (SeekBar) views[2], (SeekBar) views[3], (SeekBar) views[4], (SeekBar) views[5]);
        // The root no longer needs its layout tag once the binding holds it.
        root.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // One pending bit, so the first frame runs executeBindings, which only clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
