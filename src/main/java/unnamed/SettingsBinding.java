/*
 * Data binding for a settings screen with four preference views. The static table maps view ids to
 * slots 1-4 of the array that mapBindings fills, and slot 0 is the ScrollView root. There are no
 * binding expressions, so executeBindings only clears the dirty flags, and hasPendingBindings
 * reports whether any flag is still set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.solririo.setting.preferences.preferences.prefs.MDPrefIconView;
import com.solririo.setting.preferences.preferences.prefs.MDPrefMessageDialogView;
import com.solririo.setting.preferences.preferences.prefs.MDPrefSummaryListView;
import com.solririo.setting.preferences.preferences.prefs.MDPrefView;

import launcher.novel.launcher.app.v2.R;

public final class SettingsBinding extends ViewDataBinding {
    public static final SparseIntArray ID_TO_INDEX;
    public final MDPrefIconView iconStylePref;
    public final MDPrefView iconThemePref;
    public final MDPrefMessageDialogView scanFontPref;
    public final MDPrefSummaryListView selectFontPref;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        ID_TO_INDEX = sparseIntArray;
        sparseIntArray.put(R.id.icon_theme, 1);
        sparseIntArray.put(R.id.icon_style, 2);
        sparseIntArray.put(R.id.scan_font, 3);
        sparseIntArray.put(R.id.select_font, 4);
    }

    public SettingsBinding(View view) {
        super(null, view, 0);
        // Five slots hold the root plus the four id-mapped views; a cast throws if the layout
        // supplies a view of another type.
        Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, ID_TO_INDEX);
        this.iconStylePref = (MDPrefIconView) bindings[2];
        this.iconThemePref = (MDPrefView) bindings[1];
        this.scanFontPref = (MDPrefMessageDialogView) bindings[3];
        this.selectFontPref = (MDPrefSummaryListView) bindings[4];
        this.dirtyFlags = -1L;
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Setting the flags to 2 before requestRebind marks the binding dirty, so a first pass
            // gets scheduled.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }
}
