package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import launcher.novel.launcher.app.v2.R;

/**
 * Binding of the colour choice dialog (lib_color_select_fragment_layout).
 */
public final class LibColorSelectFragmentLayoutBinding extends ViewDataBinding {
    /** Maps each view id to its slot in the array from mapBindings; slot 0 is the root. */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final RadioGroup sourceGroup;
    public final LinearLayout colorPickerContainer;
    public final Button doneButton;
    /**
     * This is -1 until the constructor runs. The binding is pending while it is not 0.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.source_group, 1);
        VIEW_IDS.put(R.id.color_picker_container, 2);
        VIEW_IDS.put(R.id.done_button, 3);
    }

    public LibColorSelectFragmentLayoutBinding(View root) {
        super(null, root, 0);
        // There are 4 slots: the root, then the three ids. Slot 0 is not kept in a field.
        Object[] views = mapBindings(root, 4, null, VIEW_IDS);
        this.sourceGroup = (RadioGroup) views[1];
        this.colorPickerContainer = (LinearLayout) views[2];
        this.doneButton = (Button) views[3];
        setRootTag(root);
        // The flag is written under the same lock that executeBindings and hasPendingBindings use.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // executeBindings only sets the flag back to 0; no variables are bound.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
