package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import launcher.novel.launcher.app.v2.R;

/**
 * Binding of the icon pack choice dialog (lib_iconpack_select_layout).
 */
public final class LibIconpackSelectLayoutBinding extends ViewDataBinding {
    /** Maps each view id to its slot in the array from mapBindings; slot 0 is the root. */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final RecyclerView iconPackList;
    /**
     * This is -1 until the constructor runs. hasPendingBindings is true while it is not 0.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.icon_pack_list, 1);
    }

    public LibIconpackSelectLayoutBinding(View root) {
        super(null, root, 0);
        // There are 2 slots: the root in slot 0 and icon_pack_list in slot 1.
        Object[] views = mapBindings(root, 2, null, VIEW_IDS);
        this.iconPackList = (RecyclerView) views[1];
        setRootTag(root);
        // The flag is set under the lock that executeBindings also takes.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // executeBindings only clears the flag, since there are no variables.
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
