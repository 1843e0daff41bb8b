package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import launcher.novel.launcher.app.v2.R;

/**
 * Binding of one theme tile of the store feeds (theme_latest_view_item): preview, name, badge and like button.
 */
public final class ThemeLatestViewItemBinding extends ViewDataBinding {
    /** Maps each view id to its slot in the array from mapBindings; slot 0 is the root. */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final ShapeableImageView previewImage;
    public final TextView nameText;
    public final View badge;
    public final View likeButton;
    public final ImageView loveIcon;
    public final TextView likeCountText;
    /**
     * Starts at -1 so every bit reads as pending; the constructor then narrows it to the single
     * bit 1.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.preview_image, 1);
        VIEW_IDS.put(R.id.name_text, 2);
        VIEW_IDS.put(R.id.badge, 3);
        VIEW_IDS.put(R.id.like_button, 4);
        VIEW_IDS.put(R.id.love_icon, 5);
        VIEW_IDS.put(R.id.like_count_text, 6);
    }

    public ThemeLatestViewItemBinding(View root) {
        super(null, root, 0);
        // Seven slots: the root at 0 plus the six ids above at 1 to 6. Adding a view means growing
        // this count and VIEW_IDS together.
        Object[] views = mapBindings(root, 7, null, VIEW_IDS);
        this.previewImage = (ShapeableImageView) views[1];
        this.nameText = (TextView) views[2];
        this.badge = (View) views[3];
        this.likeButton = (View) views[4];
        this.loveIcon = (ImageView) views[5];
        this.likeCountText = (TextView) views[6];
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(root);
        // dirtyFlags is read and written only under this lock, here and in the two methods below.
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
