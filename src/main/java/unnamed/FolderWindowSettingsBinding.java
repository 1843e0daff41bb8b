package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.solririo.setting.preferences.preferences.prefs.MDPrefColorView;
import com.solririo.setting.preferences.preferences.prefs.MDPrefGridView;
import com.solririo.setting.preferences.preferences.prefs.MDPrefSeekBarView;
import com.solririo.setting.preferences.preferences.prefs.MDPrefSpinnerView;

import launcher.novel.launcher.app.ExtendedEditText;
import launcher.novel.launcher.app.folder.Folder;
import launcher.novel.launcher.app.folder.FolderCellLayout;
import launcher.novel.launcher.app.v2.R;

/**
 * Binding of the folder window settings screen (activity_folder_window_settings_layout): the
 * header with the back button, the live folder preview, and the style preferences below it.
 * ID_TO_INDEX maps view ids to slots; slot 0 is the root.
 */
public final class FolderWindowSettingsBinding extends ViewDataBinding {
    /**
     * Slot numbers must stay below the slot count passed to mapBindings.
     */
    public static final SparseIntArray ID_TO_INDEX;

    static {
        SparseIntArray ids = new SparseIntArray();
        ID_TO_INDEX = ids;
        ids.put(R.id.header, 1);
        ids.put(R.id.back, 2);
        ids.put(R.id.scrollView, 3);
        ids.put(R.id.folder_style, 4);
        ids.put(R.id.folder_color, 5);
        ids.put(R.id.folder_transparency, 6);
        ids.put(R.id.folder_corner_radius, 7);
        ids.put(R.id.folder_grid, 8);
        ids.put(R.id.folder_orientation, 9);
        ids.put(R.id.folder_preview, 10);
    }

    public final View header;
    public final ImageView backIcon;
    public final ScrollView scrollView;
    public final MDPrefSpinnerView stylePref;
    public final MDPrefColorView colorPref;
    public final MDPrefSeekBarView transparencyPref;
    public final MDPrefSeekBarView cornerRadiusPref;
    public final MDPrefGridView gridPref;
    public final MDPrefSpinnerView orientationPref;
    public final FolderPreview folderPreview;

    public FolderWindowSettingsBinding(View view) {
        super(null, view, 0);
        // 11 slots: the root plus the ten ids in ID_TO_INDEX. The root slot itself is not kept.
        Object[] bindings = ViewDataBinding.mapBindings(view, 11, null, ID_TO_INDEX);
        this.header = (View) bindings[1];
        this.backIcon = (ImageView) bindings[2];
        this.scrollView = (ScrollView) bindings[3];
        this.stylePref = (MDPrefSpinnerView) bindings[4];
        this.colorPref = (MDPrefColorView) bindings[5];
        this.transparencyPref = (MDPrefSeekBarView) bindings[6];
        this.cornerRadiusPref = (MDPrefSeekBarView) bindings[7];
        this.gridPref = (MDPrefGridView) bindings[8];
        this.orientationPref = (MDPrefSpinnerView) bindings[9];
        // Slot 10 must be a Folder view, or the cast throws. The name field and the grid are
        // looked up inside it by id rather than mapped.
        this.folderPreview = new FolderPreview((Folder) bindings[10]);
        setRootTag(view);
    }

    /**
     * There are no data variables, so there is nothing to bind.
     */
    @Override
    public final void executeBindings() {
    }

    @Override
    public final boolean hasPendingBindings() {
        // Never pending, so a rebind never does any work.
        return false;
    }

    /**
     * The preview folder window: its root, its name field and its grid.
     */
    public static final class FolderPreview {
        public final Folder root;
        public final ExtendedEditText folderName;
        public final FolderCellLayout content;

        public FolderPreview(Folder root) {
            this.root = root;
            // findViewById returns null when the preview layout lacks the id. The cast lets null
            // through, so callers must check.
            this.folderName = (ExtendedEditText) root.findViewById(R.id.folder_name);
            this.content = (FolderCellLayout) root.findViewById(R.id.folder_content);
        }
    }
}
