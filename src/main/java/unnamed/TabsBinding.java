/*
 * Data binding for a layout that holds a fragment container and a radio group of four tab buttons,
 * all found by one pass over the root that maps view ids to slots. The constructor keeps the tab
 * buttons, tags the root, marks bindings pending and requests a rebind. executeBindings only
 * clears the dirty flag, and hasPendingBindings reports whether that flag is nonzero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import launcher.novel.launcher.app.v2.R;

public final class TabsBinding extends ViewDataBinding {

    /**
     * Maps each layout view id to its index in the array that mapBindings returns; index 0 is the
     * root, which has no entry here.
     */
    public static final SparseIntArray KEY_VALUES = new SparseIntArray();

    static {
        KEY_VALUES.put(R.id.fragment, 1);
        KEY_VALUES.put(R.id.radio_group, 2);
        KEY_VALUES.put(R.id.theme_tab, 3);
        KEY_VALUES.put(R.id.wallpaper_tab, 4);
        KEY_VALUES.put(R.id.live_wallpaper_tab, 5);
        KEY_VALUES.put(R.id.mine_tab, 6);
    }

    public final AppCompatRadioButton liveWallpaperTab;
    public final AppCompatRadioButton mineTab;
    public final RadioGroup radioGroup;
    public final AppCompatRadioButton themeTab;
    public final AppCompatRadioButton wallpaperTab;
    public long mDirtyFlags = -1;

    public TabsBinding(View root) {
        super(null, root, 0);

        // The array has 7 slots: the root plus the six mapped views.
        Object[] bindings = ViewDataBinding.mapBindings(root, 7, null, KEY_VALUES);
        FragmentContainerView fragmentView = (FragmentContainerView) bindings[1];
        AppCompatRadioButton liveWallpaperButton = (AppCompatRadioButton) bindings[5];
        AppCompatRadioButton mineButton = (AppCompatRadioButton) bindings[6];
        RadioGroup group = (RadioGroup) bindings[2];
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        AppCompatRadioButton themeButton = (AppCompatRadioButton) bindings[3];
        AppCompatRadioButton wallpaperButton = (AppCompatRadioButton) bindings[4];
        this.liveWallpaperTab = liveWallpaperButton;
        this.mineTab = mineButton;
        this.radioGroup = group;
        this.themeTab = themeButton;
        this.wallpaperTab = wallpaperButton;
        this.mDirtyFlags = -1L;
        rootLayout.setTag(null);

        this.setRootTag(root);

        synchronized (this) {
            // Set to 1 under the lock, so hasPendingBindings reports true until executeBindings
            // sets it back to 0.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

}
