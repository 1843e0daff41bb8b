package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import launcher.novel.launcher.app.v2.R;

/**
 * Binding of the title bar of the theme detail screen (detail_title_bar_layout): its back button.
 */
public final class DetailTitleBarBinding extends ViewDataBinding {
    /** Maps each view id to its slot in the array from mapBindings; slot 0 is the root. */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final View backButton;
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.back_button, 1);
    }

    public DetailTitleBarBinding(View root) {
        super(null, root, 0);
        // Two slots: the root at 0 and the back button at 1.
        Object[] views = mapBindings(root, 2, null, VIEW_IDS);
        this.backButton = (View) views[1];
        ((RelativeLayout) views[0]).setTag(null);
        setRootTag(root);
        // Pending until the first executeBindings, which only clears the flag. Uses the same lock
        // as hasPendingBindings.
        synchronized (this) {
            dirtyFlags = 1L;
        }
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
