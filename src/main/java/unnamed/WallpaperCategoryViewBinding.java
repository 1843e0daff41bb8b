package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import launcher.novel.launcher.app.v2.R;

/**
 * The Categories tab of the wallpaper store: the grid of category tiles. (wallpaper_category_view)
 */
public final class WallpaperCategoryViewBinding extends ViewDataBinding {
    /** Maps each view id to its slot in the array from mapBindings; slot 0 is the root. */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final RecyclerView recyclerView;
    /**
     * Starts with every bit set; the constructor narrows it to 1.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.recycler_view, 1);
    }

    public WallpaperCategoryViewBinding(View root) {
        super(null, root, 0);
        // Two slots: the root at 0 and the recycler view at 1, as VIEW_IDS maps them.
        Object[] views = mapBindings(root, 2, null, VIEW_IDS);
        this.recyclerView = (RecyclerView) views[1];
        ((FrameLayout) views[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Marks one pending rebind for requestRebind; executeBindings clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no variables to bind, so running only clears the pending flag.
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
