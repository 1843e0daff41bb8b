package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import launcher.novel.launcher.app.v2.R;

/**
 * Binding of the theme preview screen (theme_preview_layout): the theme's wallpaper and icons, its name and likes, and the apply, customise and back buttons.
 */
public final class ThemePreviewBinding extends ViewDataBinding {
    /** Maps each view id to its slot in the array from mapBindings; slot 0 is the root. */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public final ImageView wallpaperView;
    public final RecyclerView previewList;
    public final View infoPanel;
    public final View backButton;
    public final TextView themeName;
    public final ImageView likeButton;
    public final TextView downloadsText;
    public final View bottomBar;
    public final View extraButton;
    public final View actionButton;
    public final View configButton;
    public final FrameLayout configContainer;
    public final View applyingView;
    public final View loadingView;
    public final View tipView;
    /**
     * Starts at -1 so every bit reads as pending; the constructor then narrows it to bit 1.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.root_layout, 1);
        VIEW_IDS.put(R.id.wallpaper_view, 2);
        VIEW_IDS.put(R.id.preview_list, 3);
        VIEW_IDS.put(R.id.info_panel, 4);
        VIEW_IDS.put(R.id.back_button, 5);
        VIEW_IDS.put(R.id.theme_name, 6);
        VIEW_IDS.put(R.id.like_button, 7);
        VIEW_IDS.put(R.id.downloads_text, 8);
        VIEW_IDS.put(R.id.bottom_bar, 9);
        VIEW_IDS.put(R.id.extra_button, 10);
        VIEW_IDS.put(R.id.action_button, 11);
        VIEW_IDS.put(R.id.config_button, 12);
        VIEW_IDS.put(R.id.config_container, 13);
        VIEW_IDS.put(R.id.applying_view, 14);
        VIEW_IDS.put(R.id.loading_view, 15);
        VIEW_IDS.put(R.id.tip_view, 16);
    }

    public ThemePreviewBinding(View root) {
        super(null, root, 0);
        // Seventeen slots: the root at 0 plus the sixteen ids at 1 to 16. Adding a view means
        // growing this count and VIEW_IDS together.
        Object[] views = mapBindings(root, 17, null, VIEW_IDS);
        // The root takes slot 0 by its layout tag, so its id is never looked up.
        this.rootLayout = (ConstraintLayout) views[0];
        this.wallpaperView = (ImageView) views[2];
        this.previewList = (RecyclerView) views[3];
        this.infoPanel = (View) views[4];
        this.backButton = (View) views[5];
        this.themeName = (TextView) views[6];
        // The like_button view must be an ImageView in the layout, or this cast throws
        // ClassCastException.
        this.likeButton = (ImageView) views[7];
        this.downloadsText = (TextView) views[8];
        this.bottomBar = (View) views[9];
        this.extraButton = (View) views[10];
        this.actionButton = (View) views[11];
        this.configButton = (View) views[12];
        this.configContainer = (FrameLayout) views[13];
        this.applyingView = (View) views[14];
        this.loadingView = (View) views[15];
        this.tipView = (View) views[16];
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
        // Pending while any bit is set, which holds from construction until the first
        // executeBindings.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
