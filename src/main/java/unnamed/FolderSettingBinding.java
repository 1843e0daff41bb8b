package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.solririo.setting.preferences.preferences.prefs.MDPrefColorView;
import com.solririo.setting.preferences.preferences.prefs.MDPrefSpinnerView;
import com.solririo.setting.preferences.preferences.prefs.MDPrefSummaryListView;
import com.solririo.setting.preferences.preferences.prefs.MDPrefView;

import launcher.novel.launcher.app.v2.R;

/**
 * Binding of the folder settings page (settings_layout_folder).
 */
public final class FolderSettingBinding extends ViewDataBinding {
    /** Maps each view id to its slot in the array from mapBindings; slot 0 is the root. */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final MDPrefView folderStylePref;
    public final MDPrefView iconLayoutPref;
    public final MDPrefSummaryListView previewStylePref;
    public final MDPrefSummaryListView previewBackgroundPref;
    public final MDPrefColorView iconBackgroundColorPref;
    public final MDPrefSpinnerView openAnimPref;
    /**
     * -1 sets every bit. The constructor narrows this to a single pending bit.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.folder_style, 1);
        VIEW_IDS.put(R.id.folder_icon_layout, 2);
        VIEW_IDS.put(R.id.folder_preview_style, 3);
        VIEW_IDS.put(R.id.folder_preview_background, 4);
        VIEW_IDS.put(R.id.folder_icon_background_color, 5);
        VIEW_IDS.put(R.id.folder_open_anim, 6);
    }

    public FolderSettingBinding(View root) {
        super(null, root, 0);
        // 7 slots: the root plus the six ids above.
        Object[] views = mapBindings(root, 7, null, VIEW_IDS);
        this.folderStylePref = (MDPrefView) views[1];
        this.iconLayoutPref = (MDPrefView) views[2];
        this.previewStylePref = (MDPrefSummaryListView) views[3];
        this.previewBackgroundPref = (MDPrefSummaryListView) views[4];
        this.iconBackgroundColorPref = (MDPrefColorView) views[5];
        this.openAnimPref = (MDPrefSpinnerView) views[6];
        ((ScrollView) views[0]).setTag(null);
        setRootTag(root);
        // dirtyFlags is only read and written under this lock. One set bit keeps
        // hasPendingBindings true until executeBindings runs.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data. Clearing the flags only ends the pending state that
            // requestRebind began.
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
