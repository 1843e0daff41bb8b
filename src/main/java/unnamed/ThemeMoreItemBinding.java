package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import launcher.novel.launcher.app.v2.R;

/**
 * Binding of the last tile of the theme feed (theme_more_item), which opens the whole store.
 */
public final class ThemeMoreItemBinding extends ViewDataBinding {
    /** Maps each view id to its slot in the array from mapBindings; slot 0 is the root. */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final View moreButton;
    /**
     * Starts at -1 so every bit reads as pending; the constructor then narrows it to bit 1.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.more_button, 1);
    }

    public ThemeMoreItemBinding(View root) {
        super(null, root, 0);
        // Two slots: the root at 0 and more_button at 1.
        Object[] views = mapBindings(root, 2, null, VIEW_IDS);
        this.moreButton = (View) views[1];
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
