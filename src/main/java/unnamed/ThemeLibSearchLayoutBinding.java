package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.util.FlowLayout;

import launcher.novel.launcher.app.v2.R;

/**
 * Binding of the store's search screen (theme_lib_search_layout): the search bar, the label sections and the result list.
 */
public final class ThemeLibSearchLayoutBinding extends ViewDataBinding {
    /** Maps each view id to its slot in the array from mapBindings; slot 0 is the root. */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final View backButton;
    public final EditText searchInput;
    public final View clearButton;
    public final View labelPanel;
    public final TextView styleTitle;
    public final FlowLayout styleLabels;
    public final TextView shapeTitle;
    public final FlowLayout shapeLabels;
    public final TextView colorTitle;
    public final FlowLayout colorLabels;
    public final TextView lifeTitle;
    public final FlowLayout lifeLabels;
    public final TextView otherTitle;
    public final FlowLayout otherLabels;
    public final RecyclerView resultList;
    /**
     * Starts at -1 so every bit reads as pending; the constructor then narrows it to the single
     * bit 1.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.back_button, 1);
        VIEW_IDS.put(R.id.search_input, 2);
        VIEW_IDS.put(R.id.clear_button, 3);
        VIEW_IDS.put(R.id.label_panel, 4);
        VIEW_IDS.put(R.id.style_title, 5);
        VIEW_IDS.put(R.id.style_labels, 6);
        VIEW_IDS.put(R.id.shape_title, 7);
        VIEW_IDS.put(R.id.shape_labels, 8);
        VIEW_IDS.put(R.id.color_title, 9);
        VIEW_IDS.put(R.id.color_labels, 10);
        VIEW_IDS.put(R.id.life_title, 11);
        VIEW_IDS.put(R.id.life_labels, 12);
        VIEW_IDS.put(R.id.other_title, 13);
        VIEW_IDS.put(R.id.other_labels, 14);
        VIEW_IDS.put(R.id.result_list, 15);
    }

    public ThemeLibSearchLayoutBinding(View root) {
        super(null, root, 0);
        // Sixteen slots: the root at 0 plus the fifteen ids at 1 to 15. Each field reads the slot
        // its id was given above, so a new view needs a new slot number, a larger count and a
        // matching read.
        Object[] views = mapBindings(root, 16, null, VIEW_IDS);
        this.backButton = (View) views[1];
        // Each cast must match the widget type of that id in the layout, or construction throws
        // ClassCastException.
        this.searchInput = (EditText) views[2];
        this.clearButton = (View) views[3];
        this.labelPanel = (View) views[4];
        this.styleTitle = (TextView) views[5];
        this.styleLabels = (FlowLayout) views[6];
        this.shapeTitle = (TextView) views[7];
        this.shapeLabels = (FlowLayout) views[8];
        this.colorTitle = (TextView) views[9];
        this.colorLabels = (FlowLayout) views[10];
        this.lifeTitle = (TextView) views[11];
        this.lifeLabels = (FlowLayout) views[12];
        this.otherTitle = (TextView) views[13];
        this.otherLabels = (FlowLayout) views[14];
        this.resultList = (RecyclerView) views[15];
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(root);
        // dirtyFlags is read and written only under this lock, here and in the two methods below.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // No variables are bound, so a rebind only clears the pending flag.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending while any bit is set, which holds from construction until the first
        // executeBindings.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
