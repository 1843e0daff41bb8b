package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import launcher.novel.launcher.app.v2.R;

/**
 * Binding of one option page of the icon studio (lib_icon_edit_fragment_container): the grid of options.
 */
public final class LibIconEditFragmentContainerBinding extends ViewDataBinding {
    /** Maps each view id to its slot in the array from mapBindings; slot 0 is the root. */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final RecyclerView optionList;
    /**
     * This is -1 until the constructor runs. hasPendingBindings reports true while it is not 0.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.option_list, 1);
    }

    public LibIconEditFragmentContainerBinding(View root) {
        super(null, root, 0);
        // There are 2 slots: the root in slot 0 and option_list in slot 1.
        Object[] views = mapBindings(root, 2, null, VIEW_IDS);
        this.optionList = (RecyclerView) views[1];
        setRootTag(root);
        // The flag is set under the lock that executeBindings clears it under.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // executeBindings only clears the flag; no variables are bound.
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
