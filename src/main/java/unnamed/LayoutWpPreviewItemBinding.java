package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.theme.store.progress.CircleProgressBar;

import launcher.novel.launcher.app.v2.R;

/**
 * One large wallpaper preview (layout_wp_preview_item, a merge layout of two root views): the
 * picture, and over it the download progress with its percentage.
 */
public final class LayoutWpPreviewItemBinding extends ViewDataBinding {
    /** Maps each view id to its slot in the array from mapBindings; slot 0 is the first root. */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final ImageView previewImage;
    public final View progressLayout;
    public final CircleProgressBar progressBar;
    public final TextView percentText;
    /**
     * This is -1 until the constructor runs. The binding counts as pending while it is not 0.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.progress_layout, 1);
        VIEW_IDS.put(R.id.progress_bar, 2);
        VIEW_IDS.put(R.id.percent_text, 3);
    }

    public LayoutWpPreviewItemBinding(View[] roots) {
        // Only the first root goes to the superclass, while mapBindings and setRootTag get all of
        // them.
        super(null, roots[0], 0);
        // There are 4 slots. The picture is the first root, so it fills slot 0 and has no entry in
        // VIEW_IDS.
        Object[] views = mapBindings(roots, 4, null, VIEW_IDS);
        this.previewImage = (ImageView) views[0];
        this.progressLayout = (View) views[1];
        this.progressBar = (CircleProgressBar) views[2];
        this.percentText = (TextView) views[3];
        // This clears the tag on the first root only.
        this.previewImage.setTag(null);
        setRootTag(roots);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // executeBindings just clears the flag, so nothing is bound from variables.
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
