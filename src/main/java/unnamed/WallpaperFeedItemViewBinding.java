package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import launcher.novel.launcher.app.v2.R;

/**
 * One tile of the wallpaper feed and of the wallpaper search results (wallpaper_feed_item_view):
 * the small picture, the prime badge, and the like button with the like count.
 */
public final class WallpaperFeedItemViewBinding extends ViewDataBinding {
    /** Maps each view id to its slot in the array from mapBindings; slot 0 is the root. */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final ImageView wallpaperImage;
    public final View badge;
    public final ImageView loveButton;
    public final TextView likeCount;
    /**
     * Starts with every bit set; the constructor narrows it to 1.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.wallpaper_image, 1);
        VIEW_IDS.put(R.id.badge, 2);
        VIEW_IDS.put(R.id.love_button, 3);
        VIEW_IDS.put(R.id.like_count, 4);
    }

    public WallpaperFeedItemViewBinding(View root) {
        super(null, root, 0);
        // Five slots: the root at 0, then the picture, badge, love button and like count at 1 to
        // 4, matching VIEW_IDS.
        Object[] views = mapBindings(root, 5, null, VIEW_IDS);
        this.wallpaperImage = (ImageView) views[1];
        this.badge = (View) views[2];
        this.loveButton = (ImageView) views[3];
        this.likeCount = (TextView) views[4];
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
