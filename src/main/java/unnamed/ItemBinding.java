/*
 * Data binding for a row with four image views under a ConstraintLayout root. It declares no
 * variables, so a rebind only clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import launcher.novel.launcher.app.v2.R;

public final class ItemBinding extends ImageRowViewHolder {
    /**
     * Maps view IDs to positions in the mapped views array. Position 0 is the root layout, which
     * is not in this map.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    public ItemBinding(View view) {
        // Maps 5 views: the root plus the four image views.
        this(view, ViewDataBinding.mapBindings(view, 5, null, viewIdMap));
    }

    // Receives the views mapped once by the public constructor.
    private ItemBinding(View view, Object[] views) {
        // Passes the image views to the superclass in the order add, delete, iv, select.
        super(null, view, (ImageView) views[4], (ImageView) views[3], (ImageView) views[1], (ImageView) views[2]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Setting dirtyFlags to 1 marks a bind as pending, so hasPendingBindings is true until
            // requestRebind leads to executeBindings.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.iv, 1);
        viewIdMap.put(R.id.select, 2);
        viewIdMap.put(R.id.delete, 3);
        viewIdMap.put(R.id.add, 4);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all a bind does here.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
