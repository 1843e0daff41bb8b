package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.viewpager.widget.ViewPager;
import com.welrovan.theme.store.ThemeTab;

import launcher.novel.launcher.app.v2.R;

/**
 * The Wallpaper tab of the store: the tab strip over a pager of the wallpaper pages.
 */
public final class PlayWallpaperActivityBinding extends ViewDataBinding {
    /** Maps each view id to its slot in the array from mapBindings; slot 0 is the root. */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final ImageView headerButton;
    public final ThemeTab tabBar;
    public final Switch testModeSwitch;
    public final ImageView extraButton;
    public final ViewPager viewPager;
    /**
     * All bits start dirty. The constructor then narrows this to the single bit it uses.
     */
    public long dirtyFlags = -1;

    static {
        // Slots 1 to 5. The 6 passed to mapBindings must be one more than the highest slot.
        VIEW_IDS.put(R.id.header_button, 1);
        VIEW_IDS.put(R.id.tab_bar, 2);
        VIEW_IDS.put(R.id.test_mode_switch, 3);
        VIEW_IDS.put(R.id.extra_button, 4);
        VIEW_IDS.put(R.id.view_pager, 5);
    }

    public PlayWallpaperActivityBinding(View root) {
        super(null, root, 0);
        Object[] views = mapBindings(root, 6, null, VIEW_IDS);
        this.headerButton = (ImageView) views[1];
        this.tabBar = (ThemeTab) views[2];
        this.testModeSwitch = (Switch) views[3];
        this.extraButton = (ImageView) views[4];
        this.viewPager = (ViewPager) views[5];
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // One dirty bit makes requestRebind run executeBindings once. With no variables,
            // executeBindings only clears the bits.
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
