package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.solririo.setting.preferences.preferences.prefs.MDPrefCheckableView;
import com.solririo.setting.preferences.preferences.prefs.MDPrefView;

import launcher.novel.launcher.app.v2.R;

/**
 * Binding of the safe settings page (setting_layout_safe): the hidden-apps row, the fingerprint
 * unlock switch and the pattern visibility switch.
 */
public final class SettingLayoutSafeBinding extends ViewDataBinding {
    public final MDPrefView lockPref;
    public final MDPrefCheckableView fingerprintPref;
    public final MDPrefCheckableView patternVisiblePref;

    /** Maps the view ids to their slot in the bindings array; slot 0 is the root. */
    public static final SparseIntArray idMap = new SparseIntArray();
    static {
        // Slots must match the indices cast below and stay under the 4 passed to mapBindings.
        idMap.put(R.id.pref_safe_hidden_apps, 1);
        idMap.put(R.id.pref_unlock_by_fingerprint, 2);
        idMap.put(R.id.pref_pattern_visible, 3);
    }

    public SettingLayoutSafeBinding(View root) {
        super(null, root, 0);
        // Four slots: the root in 0, then the three views.
        Object[] bindings = ViewDataBinding.mapBindings(root, 4, null, idMap);
        this.lockPref = (MDPrefView) bindings[1];
        this.fingerprintPref = (MDPrefCheckableView) bindings[2];
        this.patternVisiblePref = (MDPrefCheckableView) bindings[3];
        // Clears the root's tag before setRootTag stores the binding's own.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public final void executeBindings() {
    }

    @Override
    public final boolean hasPendingBindings() {
        // No bound expressions, so nothing is ever pending.
        return false;
    }
}
