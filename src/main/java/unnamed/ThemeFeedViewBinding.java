package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import launcher.novel.launcher.app.v2.R;

/**
 * Binding of a store feed page (theme_feed_view): the feed's list and the placeholder shown while it is empty.
 */
public final class ThemeFeedViewBinding extends ViewDataBinding {
    /** Maps each view id to its slot in the array from mapBindings; slot 0 is the root. */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final RecyclerView recyclerView;
    public final View placeholderView;
    /**
     * Starts at -1, is 1 after the constructor (a rebind is pending), and is 0 after
     * executeBindings.
     */
    public long dirtyFlags = -1;

    static {
        // Each slot number must match the cast on the same slot in the constructor.
        VIEW_IDS.put(R.id.recycler_view, 1);
        VIEW_IDS.put(R.id.placeholder_view, 2);
    }

    public ThemeFeedViewBinding(View root) {
        super(null, root, 0);
        // There are 3 slots: the root plus the two ids of VIEW_IDS.
        Object[] views = mapBindings(root, 3, null, VIEW_IDS);
        this.recyclerView = (RecyclerView) views[1];
        this.placeholderView = (View) views[2];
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
