package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import launcher.novel.launcher.app.v2.R;

/**
 * Binding of the old Mine screen (mine_tab_activity): its tab strip and page pager, which the
 * mapper looks up into the slots 1 and 2 before it builds this binding.
 */
public final class MineTabActivityBinding extends ViewDataBinding {
    /** Maps each view id to its slot in the array from mapBindings; slot 0 is the root. */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * -1 sets every bit, so bindings count as pending until the first executeBindings.
     */
    public long dirtyFlags = -1;

    static {
        VIEWS_WITH_IDS.put(R.id.indicator_layout, 1);
        VIEWS_WITH_IDS.put(R.id.viewpage, 2);
    }

    public MineTabActivityBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void executeBindings() {
        // Locked because the flags may be set and read on different threads.
        synchronized (this) {
            // There are no variables to bind, so executing only clears the flags.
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
