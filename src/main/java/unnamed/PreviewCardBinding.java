/*
 * Data binding for a card layout that holds one preview ImageView. The constructor maps the view
 * tree, exposes that image and schedules one rebind. No variables are bound, so executeBindings
 * only clears the dirty flags that hasPendingBindings reports.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import launcher.novel.launcher.app.v2.R;

public final class PreviewCardBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final ImageView preview;

    static {
        sViewsWithIds.put(R.id.pre_iv, 1);
    }

    public PreviewCardBinding(View root) {
        super(null, root, 0);
        // Two slots: index 0 holds the root card and index 1 the view registered under pre_iv in
        // sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(root, 2, null, sViewsWithIds);
        this.preview = (ImageView) bindings[1];
        this.mDirtyFlags = -1L;
        ((CardView) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Marking the binding dirty before requestRebind keeps hasPendingBindings true until
            // executeBindings runs.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
