package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;
import com.welrovan.theme.store.ThemeTab;

import launcher.novel.launcher.app.v2.R;

/**
 * The Live tab of the store: the tab strip with the search and sort buttons over a pager of the live wallpaper pages.
 */
public final class LiveWallpaperTabActivityBinding extends ViewDataBinding {
    /** Maps each view id to its slot in the array from mapBindings; slot 0 is the root. */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final ThemeTab tabLayout;
    public final ImageView actionButton;
    public final ViewPager viewPager;
    public final ImageView searchButton;
    /**
     * Every bit is set until the constructor runs. The constructor then marks the one pending bind
     * (1), and executeBindings clears it.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.tab_layout, 1);
        VIEW_IDS.put(R.id.action_button, 2);
        VIEW_IDS.put(R.id.view_pager, 3);
        VIEW_IDS.put(R.id.search_button, 4);
    }

    public LiveWallpaperTabActivityBinding(View root) {
        super(null, root, 0);
        // There are five slots: the root (0) and the four ids of VIEW_IDS.
        Object[] views = mapBindings(root, 5, null, VIEW_IDS);
        this.tabLayout = (ThemeTab) views[1];
        this.actionButton = (ImageView) views[2];
        this.viewPager = (ViewPager) views[3];
        this.searchButton = (ImageView) views[4];
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(root);
        // The flag is set under the same lock that executeBindings and hasPendingBindings take.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No variables are bound, so a rebind only clears the pending flag.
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
