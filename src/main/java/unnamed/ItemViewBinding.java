/*
 * Data binding for an item layout with an image view and a text view and no bound variables.
 * Construction marks the binding dirty and requests a rebind, and executeBindings only clears the
 * dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import launcher.novel.launcher.app.v2.R;

public final class ItemViewBinding extends ViewDataBindingBase {

    /**
     * mapBindings uses these entries to put the image and text views into the slots that the
     * private constructor casts.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(R.id.item_iv, 1);
        VIEW_IDS.put(R.id.item_tv, 2);
    }

    public ItemViewBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 3, null, VIEW_IDS));
    }

    // bindings: [0] root layout, [1] item image, [2] item text
    private ItemViewBinding(View root, Object[] bindings) {
        super(null, root,
                ((ImageView) bindings[1]),
                ((TextView) bindings[2])
        );
        // The flags are set to all ones for the start of construction and then narrowed to 1 once
        // the root view is attached.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootView(root);
        // Setting the flag under the lock before requestRebind makes hasPendingBindings report
        // true until executeBindings runs.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        // No variables exist to push into the views, so a rebind only marks the binding clean.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
