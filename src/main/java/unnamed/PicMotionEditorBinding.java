/*
 * Data binding for the picture-motion editor screen: the root view is scanned once for eighteen
 * ids and each found view is kept in a typed final field. No variables are bound, so
 * executeBindings only clears the dirty flag that the constructor sets before requesting a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tortadex.picmotion.TestGLSurfaceView;
import com.tortadex.picmotion.TextureCoordinateView;
import com.tortadex.views.PlayView;

import launcher.novel.launcher.app.v2.R;

public final class PicMotionEditorBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    public final ImageView addWallpaperButton;
    public final ImageView backButton;
    public final TextView backgroundText;
    public final ConstraintLayout bottomLayout;
    public final LinearLayout dragUpLayout;
    public final ImageView dragUpIcon;
    public final LinearLayout fixedPointLayout;
    public final LinearLayout movePathLayout;
    public final PlayView playView;
    public final ImageView recoveryButton;
    public final LinearLayout removeLayout;
    public final ImageView revokeButton;
    public final TextView saveButton;
    public final ImageView selectPicButton;
    public final LinearLayout speedLayout;
    public final SeekBar speedSeekBar;
    /**
     * Its alpha is faded to 0 by SharedStateHelper.fadeOutPicMotion.
     */
    public final TestGLSurfaceView testSurfaceView;
    public final TextureCoordinateView textureCoordinateView;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Values are slot numbers in the mapBindings array; slot 0 is the root, so the array has
        // 19 entries.
        sViewsWithIds.put(R.id.texture_coordinate_view, 1);
        sViewsWithIds.put(R.id.test_surface_view, 2);
        sViewsWithIds.put(R.id.add_wallpaper, 3);
        sViewsWithIds.put(R.id.background_text, 4);
        sViewsWithIds.put(R.id.drag_up, 5);
        sViewsWithIds.put(R.id.drag_up_iv, 6);
        sViewsWithIds.put(R.id.bottom, 7);
        sViewsWithIds.put(R.id.revoke, 8);
        sViewsWithIds.put(R.id.recovery, 9);
        sViewsWithIds.put(R.id.play, 10);
        sViewsWithIds.put(R.id.speed_seekbar, 11);
        sViewsWithIds.put(R.id.move_path, 12);
        sViewsWithIds.put(R.id.fixed_point, 13);
        sViewsWithIds.put(R.id.remove, 14);
        sViewsWithIds.put(R.id.speed, 15);
        sViewsWithIds.put(R.id.save, 16);
        sViewsWithIds.put(R.id.back, 17);
        sViewsWithIds.put(R.id.select_pic, 18);
    }

    public PicMotionEditorBinding(View view) {
        // No observed fields; the views are mapped only after the super call.
        super(null, view, 0);
        // Fields are filled by slot number, not in the table's order, so a field and its id share
        // a slot only through this table.
        Object[] objArr = ViewDataBinding.mapBindings(view, 19, null, sViewsWithIds);
        this.addWallpaperButton =(ImageView) objArr[3];
        this.backButton =(ImageView) objArr[17];
        this.backgroundText =(TextView) objArr[4];
        this.bottomLayout =(ConstraintLayout) objArr[7];
        this.dragUpLayout =(LinearLayout) objArr[5];
        this.dragUpIcon =(ImageView) objArr[6];
        this.fixedPointLayout =(LinearLayout) objArr[13];
        this.movePathLayout =(LinearLayout) objArr[12];
        this.playView =(PlayView) objArr[10];
        this.recoveryButton =(ImageView) objArr[9];
        this.removeLayout =(LinearLayout) objArr[14];
        this.revokeButton =(ImageView) objArr[8];
        this.saveButton =(TextView) objArr[16];
        this.selectPicButton =(ImageView) objArr[18];
        this.speedLayout =(LinearLayout) objArr[15];
        this.speedSeekBar =(SeekBar) objArr[11];
        this.testSurfaceView =(TestGLSurfaceView) objArr[2];
        this.textureCoordinateView =(TextureCoordinateView) objArr[1];
        // Any nonzero value counts as pending; this one is replaced by 2 once the root is tagged.
        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Links this binding to the root view, after the root's own tag is cleared.
        setRootTag(view);
        synchronized (this) {
            dirtyFlags = 2;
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
            // True from construction until executeBindings has run.
            return dirtyFlags != 0;
        }
    }
}
