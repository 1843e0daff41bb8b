package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import launcher.novel.launcher.app.v2.R;

/**
 * The Latest tab of the wallpaper store: the sections of the newest wallpapers, or a note while there are none. (wallpaper_latest_view_list)
 */
public final class WallpaperLatestViewListBinding extends ViewDataBinding {
    /** Maps each view id to its slot in the array from mapBindings; slot 0 is the root. */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final ListView listView;
    public final TextView emptyView;
    /**
     * Starts with every bit set; the constructor narrows it to 1.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.list_view, 1);
        VIEW_IDS.put(R.id.empty_view, 2);
    }

    public WallpaperLatestViewListBinding(View root) {
        super(null, root, 0);
        // Three slots: the root at 0, the list at 1 and the empty note at 2.
        Object[] views = mapBindings(root, 3, null, VIEW_IDS);
        this.listView = (ListView) views[1];
        this.emptyView = (TextView) views[2];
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
