package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.solririo.setting.preferences.preferences.prefs.MDPrefCheckableView;
import com.solririo.setting.preferences.preferences.prefs.MDPrefView;

import launcher.novel.launcher.app.v2.R;

/**
 * Binding of the hidden-apps settings page (setting_layout_hide_app_setting): the row that opens
 * the hidden apps and the switch that locks them behind the pattern.
 */
public final class HideAppSettingBinding extends ViewDataBinding {
    public final MDPrefView hiddenAppsPref;
    public final MDPrefCheckableView lockHiddenAppsPref;

    /** Maps the view ids to their slot in the bindings array; slot 0 is the root. */
    public static final SparseIntArray idMap = new SparseIntArray();
    static {
        idMap.put(R.id.pref_hidden_apps, 1);
        idMap.put(R.id.pref_lock_hidden_apps, 2);
    }

    public HideAppSettingBinding(View root) {
        super(null, root, 0);
        // Three slots: the root, then the two preference rows at the indexes idMap gives their
        // ids.
        Object[] bindings = ViewDataBinding.mapBindings(root, 3, null, idMap);
        this.hiddenAppsPref = (MDPrefView) bindings[1];
        this.lockHiddenAppsPref = (MDPrefCheckableView) bindings[2];
        // Clears the layout's own tag on the root before the binding sets its tag.
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * Nothing is bound by expression, so there is never anything to execute.
     */
    @Override
    public final void executeBindings() {
    }

    @Override
    public final boolean hasPendingBindings() {
        // There are no bound variables, so nothing can ever be pending.
        return false;
    }
}
