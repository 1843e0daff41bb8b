package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import launcher.novel.launcher.app.v2.R;

/**
 * Binding of the theme preview's customise panel (theme_preview_config_layout): the icons, the shape pages, and the stroke, cover and size options.
 */
public final class FragmentThemePreviewBinding extends ViewDataBinding {
    /** Maps each view id to its slot in the array from mapBindings; slot 0 is the root. */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final View header;
    public final View backButton;
    public final View applyButton;
    public final RecyclerView previewList;
    public final ViewPager2 viewPager;
    public final LinearLayout pageIndicator;
    public final TextView strokeTitle;
    public final RadioGroup strokeGroup;
    public final View strokeColorButton;
    public final TextView coverTitle;
    public final TextView coverHint;
    public final RadioGroup coverGroup;
    public final RadioButton allAppsRadio;
    public final RadioButton coverByThemeRadio;
    public final TextView sizeTitle;
    public final TextView sizeMinLabel;
    public final SeekBar iconSizeBar;
    public final TextView sizeMaxLabel;
    /**
     * Any nonzero value means bindings are pending. The constructor sets 1, and executeBindings
     * clears it to 0.
     */
    public long dirtyFlags = -1;

    static {
        // Each slot must match the cast at that index in the constructor. Reordering them swaps
        // views or fails the cast.
        VIEW_IDS.put(R.id.header, 1);
        VIEW_IDS.put(R.id.back_button, 2);
        VIEW_IDS.put(R.id.apply_button, 3);
        VIEW_IDS.put(R.id.preview_list, 4);
        VIEW_IDS.put(R.id.view_pager, 5);
        VIEW_IDS.put(R.id.page_indicator, 6);
        VIEW_IDS.put(R.id.stroke_title, 7);
        VIEW_IDS.put(R.id.stroke_group, 8);
        VIEW_IDS.put(R.id.stroke_color_button, 9);
        VIEW_IDS.put(R.id.cover_title, 10);
        VIEW_IDS.put(R.id.cover_hint, 11);
        VIEW_IDS.put(R.id.cover_group, 12);
        VIEW_IDS.put(R.id.all_apps_radio, 13);
        VIEW_IDS.put(R.id.cover_by_theme, 14);
        VIEW_IDS.put(R.id.size_title, 15);
        VIEW_IDS.put(R.id.size_min_label, 16);
        VIEW_IDS.put(R.id.icon_size_bar, 17);
        VIEW_IDS.put(R.id.size_max_label, 18);
    }

    public FragmentThemePreviewBinding(View root) {
        super(null, root, 0);
        // There are 19 slots: the root at 0 and the 18 ids above. The root is cast to
        // LinearLayout, so the layout's root must stay one.
        Object[] views = mapBindings(root, 19, null, VIEW_IDS);
        this.header = (View) views[1];
        this.backButton = (View) views[2];
        this.applyButton = (View) views[3];
        this.previewList = (RecyclerView) views[4];
        this.viewPager = (ViewPager2) views[5];
        this.pageIndicator = (LinearLayout) views[6];
        this.strokeTitle = (TextView) views[7];
        this.strokeGroup = (RadioGroup) views[8];
        this.strokeColorButton = (View) views[9];
        this.coverTitle = (TextView) views[10];
        this.coverHint = (TextView) views[11];
        this.coverGroup = (RadioGroup) views[12];
        this.allAppsRadio = (RadioButton) views[13];
        this.coverByThemeRadio = (RadioButton) views[14];
        this.sizeTitle = (TextView) views[15];
        this.sizeMinLabel = (TextView) views[16];
        this.iconSizeBar = (SeekBar) views[17];
        this.sizeMaxLabel = (TextView) views[18];
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(root);
        // The flags are read and written only under this object's lock.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules the first executeBindings, which clears the pending mark.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no variables to bind, so running the bindings only clears the pending
            // mark.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings.
            return dirtyFlags != 0;
        }
    }
}
