/*
 * Binds the theme detail layout's views to typed fields for data binding. The constructor finds
 * every mapped view once through mapBindings, stores the views it keeps, clears the root's tag and
 * schedules a first rebind. No expressions are bound, so executeBindings only clears the dirty
 * flags, and hasPendingBindings reports true until that first pass has run. All access to
 * dirtyFlags is guarded by the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.view.CustomRecyclerView;
import com.welrovan.theme.store.view.DetailTitleBar;
import com.welrovan.theme.store.view.MaskView;
import com.welrovan.theme.store.view.ThemeAppBarLayout;
import com.tortadex.views.DownloadProgressButton;

import launcher.novel.launcher.app.v2.R;

public final class ThemeDetailBinding
extends ViewDataBinding {
    /**
     * Maps each layout view id to its slot in the array that mapBindings returns. Slot 0 is not
     * listed here and holds the root. Ids and field names can differ: header_recycler_view fills
     * themeSampleRecycler, like_iv fills likeIvSelect, and progress fills themeInstall.
     */
    public static final SparseIntArray viewIdMap;
    public final ThemeAppBarLayout abl;
    public final RecyclerView containerView;
    public final View dividerLine;
    public long dirtyFlags;
    public final ImageView likeIvSelect;
    public final TextView likeTv;
    public final View recmmedLine;
    public final DownloadProgressButton themeInstall;
    public final ConstraintLayout themeItemDetail;
    public final TextView themeName;
    public final CustomRecyclerView themeSampleRecycler;
    public final TextView themeSize;
    public final DetailTitleBar titleBar;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.header_recycler_view, 1);
        viewIdMap.put(R.id.theme_item_detail, 2);
        viewIdMap.put(R.id.theme_name, 3);
        viewIdMap.put(R.id.theme_size, 4);
        viewIdMap.put(R.id.like_tv, 5);
        viewIdMap.put(R.id.like_iv, 6);
        viewIdMap.put(R.id.recmmed_line, 7);
        viewIdMap.put(R.id.recommend, 8);
        viewIdMap.put(R.id.container_view, 9);
        viewIdMap.put(R.id.abl, 10);
        viewIdMap.put(R.id.title_bar, 11);
        viewIdMap.put(R.id.divider_line, 12);
        viewIdMap.put(R.id.detail_bottom_view_mask, 13);
        viewIdMap.put(R.id.content_layout, 14);
        viewIdMap.put(R.id.progress, 15);
    }

    public ThemeDetailBinding(View view) {
        super(null, view, 0);
        // The 16 slots cover the root at 0 plus the ids mapped to 1 through 15. A slot stays null
        // when its id is not found in the view tree, and the matching field then stays null.
        Object[] objectArray = ViewDataBinding.mapBindings(view, 16, null, viewIdMap);
        this.abl = (ThemeAppBarLayout)objectArray[10];
        this.containerView = (RecyclerView)objectArray[9];
        LinearLayout contentLayout = (LinearLayout)objectArray[14];
        MaskView detailBottomMask = (MaskView)objectArray[13];
        TextView textView = null;
        this.dividerLine = objectArray[12] == null ? null : (View)objectArray[12];
        this.themeSampleRecycler = objectArray[1] == null ? null : (CustomRecyclerView)objectArray[1];
        this.likeIvSelect = objectArray[6] == null ? null : (ImageView)objectArray[6];
        this.likeTv = objectArray[5] == null ? null : (TextView)objectArray[5];
        this.themeInstall = objectArray[15] == null ? null : (DownloadProgressButton)objectArray[15];
        this.recmmedLine = objectArray[7] == null ? null : (View)objectArray[7];
        TextView recommend = objectArray[8] == null ? null : (TextView)objectArray[8];
        this.themeItemDetail = objectArray[2] == null ? null : (ConstraintLayout)objectArray[2];
        this.themeSize = objectArray[4] == null ? null : (TextView)objectArray[4];
        if (objectArray[3] != null) {
            textView = (TextView)objectArray[3];
        }
        this.themeName = textView;
        this.titleBar = objectArray[11] == null ? null : (DetailTitleBar)objectArray[11];
        this.dirtyFlags = -1L;
        ((CoordinatorLayout)objectArray[0]).setTag(null);
        this.setRootTag(view);
        synchronized (this) {
            // Leave one dirty bit so the requested rebind does its first pass.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate, so a pass only marks the binding clean.
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True after construction, until the first executeBindings call resets the flags to
            // zero.
            long flags = this.dirtyFlags;
            long none = 0L;
            boolean pending = flags != none;
            return pending;
        }
    }
}
