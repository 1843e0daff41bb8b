package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.solririo.setting.preferences.preferences.prefs.MDPrefCheckableView;
import com.solririo.setting.preferences.preferences.prefs.MDPrefGridView;
import com.solririo.setting.preferences.preferences.prefs.MDPrefSpinnerView;
import com.solririo.setting.preferences.preferences.prefs.MDPrefView;
import launcher.novel.launcher.app.views.ButtonPreference;

import launcher.novel.launcher.app.v2.R;

/**
 * Binding of the desktop settings page (settings_layout_desktop).
 */
public final class DesktopBinding extends ViewDataBinding {
    /** Maps each view id to its slot in the array from mapBindings; slot 0 is the root. */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final ButtonPreference iconLayoutEntry;
    public final MDPrefGridView gridEntry;
    public final MDPrefView secondEntry;
    public final MDPrefSpinnerView optionEntry;
    public final MDPrefView thirdEntry;
    public final MDPrefCheckableView lockDesktopEntry;
    /**
     * Starts with every bit set, meaning everything is pending; the constructor then narrows this
     * to one pending rebind.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.icon_layout_entry, 1);
        VIEW_IDS.put(R.id.desktop_grid, 2);
        VIEW_IDS.put(R.id.search_bar_style, 3);
        VIEW_IDS.put(R.id.search_bar_placement, 4);
        VIEW_IDS.put(R.id.dock_background, 5);
        VIEW_IDS.put(R.id.lock_desktop, 6);
    }

    public DesktopBinding(View root) {
        super(null, root, 0);
        // Seven slots: the root at 0 plus the six ids in VIEW_IDS. The casts below rely on each
        // slot holding that view type.
        Object[] views = mapBindings(root, 7, null, VIEW_IDS);
        this.iconLayoutEntry = (ButtonPreference) views[1];
        this.gridEntry = (MDPrefGridView) views[2];
        this.secondEntry = (MDPrefView) views[3];
        this.optionEntry = (MDPrefSpinnerView) views[4];
        this.thirdEntry = (MDPrefView) views[5];
        this.lockDesktopEntry = (MDPrefCheckableView) views[6];
        ((ScrollView) views[0]).setTag(null);
        setRootTag(root);
        // Uses the same lock as executeBindings and hasPendingBindings, so the pending mark is
        // read and cleared consistently.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data here; running the bindings only clears the pending mark.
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
