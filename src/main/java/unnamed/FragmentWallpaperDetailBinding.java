package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.theme.store.view.CustomRecyclerView;

import launcher.novel.launcher.app.v2.R;

/**
 * One page of the wallpaper detail pager (layout_wp_detail_fragment): the wallpaper's title, its
 * like button and count, and the grid of more wallpapers.
 */
public final class FragmentWallpaperDetailBinding extends ViewDataBinding {
    /** Maps each view id to its slot in the array from mapBindings; slot 0 is the root. */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final TextView title;
    public final ImageView likeButton;
    public final TextView likeCount;
    public final CustomRecyclerView wallpaperList;
    /**
     * Any nonzero value means bindings are pending. The constructor sets 1, and executeBindings
     * clears it.
     */
    public long dirtyFlags = -1;

    static {
        // Each slot must match the cast at that index in the constructor.
        VIEW_IDS.put(R.id.title, 1);
        VIEW_IDS.put(R.id.like_button, 2);
        VIEW_IDS.put(R.id.like_count, 3);
        VIEW_IDS.put(R.id.wallpaper_list, 4);
    }

    public FragmentWallpaperDetailBinding(View root) {
        super(null, root, 0);
        // There are five slots: the root at 0 and the four ids above. The root must be a
        // LinearLayout for the cast below.
        Object[] views = mapBindings(root, 5, null, VIEW_IDS);
        this.title = (TextView) views[1];
        this.likeButton = (ImageView) views[2];
        this.likeCount = (TextView) views[3];
        this.wallpaperList = (CustomRecyclerView) views[4];
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(root);
        // The flags are read and written only under this object's lock.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // There is nothing to bind, so this only clears the pending mark set in the constructor.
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
