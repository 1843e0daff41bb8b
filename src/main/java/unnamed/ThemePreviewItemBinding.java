package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import launcher.novel.launcher.app.v2.R;

/**
 * Binding of one app icon of a theme preview (theme_preview_item): the icon and the app's name.
 */
public final class ThemePreviewItemBinding extends ViewDataBinding {
    /** Maps each view id to its slot in the array from mapBindings; slot 0 is the root. */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final ImageView icon;
    public final TextView title;
    /**
     * Starts at -1 so every bit reads as pending; the constructor then narrows it to bit 1.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.icon, 1);
        VIEW_IDS.put(R.id.title, 2);
    }

    public ThemePreviewItemBinding(View root) {
        super(null, root, 0);
        // Three slots: the root at 0, icon at 1 and title at 2.
        Object[] views = mapBindings(root, 3, null, VIEW_IDS);
        this.icon = (ImageView) views[1];
        this.title = (TextView) views[2];
        ((FrameLayout) views[0]).setTag(null);
        setRootTag(root);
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
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
