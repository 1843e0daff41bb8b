/*
 * Data binding for the drawer settings layout. It looks up the preference views under the given
 * root by id and keeps seven of them in fields. There are no binding variables, so a rebind only
 * clears the dirty flags. The constructor marks the binding dirty and asks for a rebind. Until
 * that rebind runs executeBindings, hasPendingBindings reports true.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.solririo.setting.preferences.preferences.prefs.MDPrefCheckableView;
import com.solririo.setting.preferences.preferences.prefs.MDPrefColorView;
import com.solririo.setting.preferences.preferences.prefs.MDPrefGridView;
import com.solririo.setting.preferences.preferences.prefs.MDPrefSpinnerView;
import com.solririo.setting.preferences.preferences.prefs.MDPrefSummaryListView;
import com.solririo.setting.preferences.preferences.prefs.MDPrefView;

import launcher.novel.launcher.app.v2.R;

public final class DrawerPrefsBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array from mapBindings. Slots run 1 to 9, and slot 0 is
     * read as the ScrollView root, which has no id entry here.
     */
    public static final SparseIntArray idToIndex;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToIndex = sparseIntArray;
        sparseIntArray.put(R.id.pref_drawer_style, 1);
        idToIndex.put(R.id.pref_drawer_grid_size, 2);
        idToIndex.put(R.id.icon_layout, 3);
        idToIndex.put(R.id.drawer_background_color, 4);
        idToIndex.put(R.id.hide_app, 5);
        idToIndex.put(R.id.drawer_predictive_apps, 6);
        idToIndex.put(R.id.pref_drawer_scrollbar, 7);
        idToIndex.put(R.id.scrollbar_color, 8);
        idToIndex.put(R.id.pref_drawer_open_style, 9);
    }
    public final MDPrefSummaryListView backgroundColorPref;
    public final MDPrefView hideAppPref;
    public final MDPrefView iconLayoutPref;
    public final MDPrefGridView gridSizePref;
    public final MDPrefSpinnerView scrollbarPref;
    public final MDPrefSpinnerView drawerStylePref;
    public final MDPrefColorView scrollbarColorPref;
    public long dirtyFlags;

    public DrawerPrefsBinding(View root) {
        super(null, root, 0);
        // 10 is the slot count (0 through 9) and must grow if an id with a higher slot is added to
        // idToIndex.
        Object[] objects = ViewDataBinding.mapBindings(root, 10, null, idToIndex);
        MDPrefSummaryListView backgroundColor = (MDPrefSummaryListView) objects[4];
        MDPrefCheckableView predictiveApps = (MDPrefCheckableView) objects[6];
        MDPrefView hideApp = (MDPrefView) objects[5];
        MDPrefView iconLayout = (MDPrefView) objects[3];
        MDPrefGridView gridSize = (MDPrefGridView) objects[2];
        MDPrefCheckableView openStyle = (MDPrefCheckableView) objects[9];
        MDPrefSpinnerView drawerStyle = (MDPrefSpinnerView) objects[1];
        MDPrefColorView scrollbarColor = (MDPrefColorView) objects[8];
        ScrollView rootView = (ScrollView) objects[0];
        backgroundColorPref = backgroundColor;
        hideAppPref = hideApp;
        iconLayoutPref = iconLayout;
        gridSizePref = gridSize;
        scrollbarPref = (MDPrefSpinnerView) objects[7];
        drawerStylePref = drawerStyle;
        scrollbarColorPref = scrollbarColor;
        // -1 sets every bit while the constructor runs. It is then narrowed to 2 under the lock
        // just before requestRebind, so hasPendingBindings is true from construction until
        // executeBindings resets it to 0.
        dirtyFlags = -1;
        rootView.setTag(null);
        setRootTag(root);
        synchronized(this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound to the views, so executing the bindings only marks them clean.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0){
                return false;
            } else {
                return true;
            }
        }
    }
}
