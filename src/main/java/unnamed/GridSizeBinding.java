/*
 * Data binding for a grid-size screen that binds no variables. A static table maps fourteen layout
 * ids to slots 1 to 14 of a 15-slot array. The constructor fills that array through mapBindings
 * and casts each slot to the matching view field. mDirtyFlags, always touched under the binding's
 * own lock, records pending work. The constructor marks flag 0x2 and requests a rebind.
 * executeBindings then only clears the flags, and hasPendingBindings reports whether any flag is
 * still set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.google.android.material.appbar.MaterialToolbar;

import launcher.novel.launcher.app.v2.R;
import launcher.novel.launcher.app.views.GridSizeView;

public final class GridSizeBinding extends ViewDataBinding {

    public final ScrollView bottomContent;

    public final AppCompatSeekBar columnSeekBar;

    public final TextView columnLabel;

    public final GridSizeView gridView;

    public final LinearLayout marginContainer;

    public final TextView marginHorizontalLabel;

    public final TextView marginVerticalLabel;

    public final FrameLayout preview;

    public final AppCompatSeekBar rowSeekBar;

    public final TextView rowLabel;

    public final AppCompatSeekBar horizontalSeekBar;

    public final AppCompatSeekBar verticalSeekBar;

    public final FrameLayout toolbarContainer;

    /**
     * Keys are layout view ids and values are slot indexes into the array mapBindings returns; the
     * constructor reads its casts from these slot numbers.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending binding work; zero means nothing is pending.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_container, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.preview, 3);
        sViewsWithIds.put(R.id.grid_view, 4);
        sViewsWithIds.put(R.id.bottom_content, 5);
        sViewsWithIds.put(R.id.row, 6);
        sViewsWithIds.put(R.id.tv_row, 7);
        sViewsWithIds.put(R.id.column, 8);
        sViewsWithIds.put(R.id.tv_column, 9);
        sViewsWithIds.put(R.id.margin_container, 10);
        sViewsWithIds.put(R.id.seekBar_horizontal, 11);
        sViewsWithIds.put(R.id.tv_margin_h, 12);
        sViewsWithIds.put(R.id.seekBar_vertical, 13);
        sViewsWithIds.put(R.id.tv_margin_v, 14);
    }

    public GridSizeBinding(View root) {
        super(null, root, 0);
        // Each cast must match the view class declared in the layout for that id, or construction
        // fails with a ClassCastException.
        Object[] views = mapBindings(root, 15, null, sViewsWithIds);
        this.bottomContent = (ScrollView) views[5];
        this.columnSeekBar = (AppCompatSeekBar) views[8];
        this.gridView = (GridSizeView) views[4];
        this.horizontalSeekBar = (AppCompatSeekBar) views[11];
        this.marginContainer = (LinearLayout) views[10];
        this.preview = (FrameLayout) views[3];
        this.rowSeekBar = (AppCompatSeekBar) views[6];
        MaterialToolbar toolbar = (MaterialToolbar) views[2];
        this.toolbarContainer = (FrameLayout) views[1];
        this.verticalSeekBar = (AppCompatSeekBar) views[13];
        this.columnLabel = (TextView) views[9];
        this.marginHorizontalLabel = (TextView) views[12];
        this.marginVerticalLabel = (TextView) views[14];
        this.rowLabel = (TextView) views[7];
        // The temporary -1 is overwritten with 0x2 once the root tag is set.
        this.mDirtyFlags = -1L;

        // Slot 0 is the one index missing from sViewsWithIds. It is cast to RelativeLayout and its
        // tag is cleared before setRootTag links this binding to root.
        RelativeLayout container = (RelativeLayout) views[0];
        container.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Marks the initial state dirty so that requestRebind leads to one executeBindings
            // pass.
            this.mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears every flag without setting any view value, so a bind pass only ends the
            // pending state.
            mDirtyFlags = 0x0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }
}
