package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import com.welrovan.theme.store.ThemeTab;

import launcher.novel.launcher.app.v2.R;

/**
 * Binding of the store's Theme and Mine tabs (theme_tab_activity): tab strip, buttons and page pager. The old ThemeTabActivity finds the same views by id.
 */
public final class ThemeTabBinding extends ViewDataBinding {
    /** Maps each view id to its slot in the array from mapBindings; slot 0 is the root. */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final ThemeTab tabLayout;
    public final Spinner testSpinner;
    public final CheckBox testCheckBox;
    public final View searchButton;
    public final View menuButton;
    public final ViewPager viewPager;
    public long dirtyFlags = -1;

    static {
        // The ids differ from the field names: indicator_layout is tabLayout, theme_search
        // searchButton, theme_sort menuButton and viewpage viewPager.
        VIEW_IDS.put(R.id.indicator_layout, 1);
        VIEW_IDS.put(R.id.test_spinner, 2);
        VIEW_IDS.put(R.id.test_check_box, 3);
        VIEW_IDS.put(R.id.theme_search, 4);
        VIEW_IDS.put(R.id.theme_sort, 5);
        VIEW_IDS.put(R.id.viewpage, 6);
    }

    public ThemeTabBinding(View root) {
        super(null, root, 0);
        // Seven slots: the root at 0 plus the six ids above at 1 to 6.
        Object[] views = mapBindings(root, 7, null, VIEW_IDS);
        // indicator_layout must be a ThemeTab in the layout, or this cast throws
        // ClassCastException.
        this.tabLayout = (ThemeTab) views[1];
        this.testSpinner = (Spinner) views[2];
        this.testCheckBox = (CheckBox) views[3];
        this.searchButton = (View) views[4];
        this.menuButton = (View) views[5];
        this.viewPager = (ViewPager) views[6];
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(root);
        // dirtyFlags is read and written only under this lock, here and in the two methods below.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // No variables are bound, so a rebind only clears the pending flag.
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
