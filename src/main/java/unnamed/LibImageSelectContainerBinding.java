package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import launcher.novel.launcher.app.v2.R;

/**
 * Binding of the image choice sheet (lib_image_select_container).
 */
public final class LibImageSelectContainerBinding extends ViewDataBinding {
    /** Maps each view id to its slot in the array from mapBindings; slot 0 is the root. */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /** The flag value the binding is created with. */
    public static final int BINDING_FLAG = 0;
    public final RecyclerView recyclerView;
    /**
     * This is -1 until the constructor runs. The binding is pending while it is not 0.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.recycler_view, 1);
    }

    public LibImageSelectContainerBinding(View root) {
        super(null, root, 0);
        // There are 2 slots: the root in slot 0, which is not kept, and recycler_view in slot 1.
        Object[] views = mapBindings(root, 2, null, VIEW_IDS);
        this.recyclerView = (RecyclerView) views[1];
        setRootTag(root);
        // The flag is written under the same lock that executeBindings and hasPendingBindings use.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // executeBindings only resets the flag to 0.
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
