/*
 * View binding for a night-mode settings screen. The constructor collects the root ScrollView and
 * three preference views from the layout, and dirtyFlags tracks whether a rebind is pending. No
 * values are bound to the views, so executeBindings only clears the flags and hasPendingBindings
 * reports whether that has happened yet.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.solririo.setting.preferences.preferences.prefs.MDPrefCheckableView;
import com.solririo.setting.preferences.preferences.prefs.MDPrefIconView;
import com.solririo.setting.preferences.preferences.prefs.MDPrefSummaryViewWithIcon;

import launcher.novel.launcher.app.v2.R;

public final class NightModeBinding extends ViewDataBinding {

    // Views
    public final MDPrefSummaryViewWithIcon stateView;
    public final MDPrefIconView customTimeView;
    public final MDPrefCheckableView enhancementView;

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray idMap = new SparseIntArray();
    static {
        idMap.put(R.id.pref_night_mode_state, 1);
        idMap.put(R.id.pref_night_mode_custom_time, 2);
        idMap.put(R.id.pref_night_mode_enhancement, 3);
    }

    public long dirtyFlags;

    public NightModeBinding(View root) {
        super(null, root, 0);

        // Four slots: index 0 holds the root ScrollView, which is not in idMap, and indexes 1 to 3
        // hold the ids listed there.
        Object[] bindings = ViewDataBinding.mapBindings(root, 4, null, idMap);

        // Each field takes the slot of its own id (see idMap).
        MDPrefSummaryViewWithIcon state = (MDPrefSummaryViewWithIcon) bindings[1];
        MDPrefIconView customTime = (MDPrefIconView) bindings[2];
        MDPrefCheckableView enhancement = (MDPrefCheckableView) bindings[3];
        ScrollView scrollView = (ScrollView) bindings[0];

        this.stateView = state;
        this.customTimeView = customTime;
        this.enhancementView = enhancement;

        // Marks everything dirty during setup. It is replaced under the lock by 2 just before
        // requestRebind, so hasPendingBindings stays true until executeBindings runs.
        this.dirtyFlags = -1L;
        // Clears the tag on the root ScrollView once the views are mapped.
        scrollView.setTag(null);

        setRootTag(root);

        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flags is the whole rebind.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
