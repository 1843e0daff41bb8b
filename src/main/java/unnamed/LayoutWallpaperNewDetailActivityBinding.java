package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.welrovan.theme.store.view.ThemeAppBarLayout;

import launcher.novel.launcher.app.v2.R;

/**
 * The wallpaper detail screen (layout_wallpaper_new_detail_activity): the strip of large
 * previews, the pager of details below it, and the title bar whose pager shows the name of the
 * wallpaper on show.
 */
public final class LayoutWallpaperNewDetailActivityBinding extends ViewDataBinding {
    /** Maps each view id to its slot in the array from mapBindings; slot 0 is the root. */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final CoordinatorLayout contentView;
    public final RecyclerView wpHeaderRecyclerView;
    public final ViewPager2 bottomDetailPager;
    public final ThemeAppBarLayout headerView;
    public final ViewPager2 headerScreenPager;
    /**
     * This is -1 until the constructor runs. hasPendingBindings reports true while it is not 0.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.wp_header_recycler_view, 1);
        VIEW_IDS.put(R.id.bottom_detail_pager, 2);
        VIEW_IDS.put(R.id.header_view, 3);
        VIEW_IDS.put(R.id.header_screen_pager, 4);
    }

    public LayoutWallpaperNewDetailActivityBinding(View root) {
        super(null, root, 0);
        // There are 5 slots: slot 0 is the root and 1 to 4 come from VIEW_IDS. A new id needs both
        // a slot here and a count above it.
        Object[] views = mapBindings(root, 5, null, VIEW_IDS);
        // The root is cast to CoordinatorLayout, so the layout's root must be one.
        this.contentView = (CoordinatorLayout) views[0];
        this.wpHeaderRecyclerView = (RecyclerView) views[1];
        this.bottomDetailPager = (ViewPager2) views[2];
        this.headerView = (ThemeAppBarLayout) views[3];
        this.headerScreenPager = (ViewPager2) views[4];
        this.contentView.setTag(null);
        setRootTag(root);
        // The flag is written under this lock because executeBindings and hasPendingBindings read
        // it under the same lock.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // executeBindings only clears the flag, because this binding has no variables.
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
