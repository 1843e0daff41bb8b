package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.solririo.setting.preferences.preferences.prefs.MDPrefSpinnerView;

import launcher.novel.launcher.app.v2.R;

/**
 * Binding of the colour theme page (setting_appearance); the page keeps no view.
 */
public final class AppearanceBinding extends ViewDataBinding {
    /** Maps each view id to its slot in the array from mapBindings; slot 0 is the root. */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final MDPrefSpinnerView themePref;
    /**
     * -1 has every bit set, so all bindings count as pending until they are reset.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.launcher_theme, 1);
    }

    public AppearanceBinding(View root) {
        super(null, root, 0);
        // Two slots: 0 is the root scroll view, and 1 is the theme spinner.
        Object[] views = mapBindings(root, 2, null, VIEW_IDS);
        this.themePref = (MDPrefSpinnerView) views[1];
        ((ScrollView) views[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Marks one pending binding so that requestRebind leads to one executeBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The page binds no data, so executing only clears the pending flags.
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
