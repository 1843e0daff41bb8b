/*
 * Adds spacing around each cell of a themes grid in a RecyclerView. The column comes from the
 * adapter position, or from the staggered layout's own span index when that layout manager is
 * used. The column decides which side gets the full spacing.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welrovan.theme.store.view.ThemeFeedView;

public final class FeedSpacingDecoration extends RecyclerView.ItemDecoration {

    public final ThemeFeedAdapter layoutConfig;
    public final ThemeFeedView feedView;

    public FeedSpacingDecoration(ThemeFeedAdapter adapter, ThemeFeedView feedView) {
        super();
        this.layoutConfig = adapter;
        this.feedView = feedView;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.getClass();
        view.getClass();
        state.getClass();
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        // Column by position, e.g. position 5 with gridSpan 2 gives column 1; a staggered grid
        // replaces this with the span the layout actually assigned to the view.
        int spanIndex = position % layoutConfig.gridSpan;
        if(parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {

            ViewGroup.LayoutParams tParams = view.getLayoutParams();
            tParams.getClass();
            spanIndex = ((StaggeredGridLayoutManager.LayoutParams)tParams).getSpanIndex();
        }

        // The position equal to the theme count is the one slot after the last theme, and it keeps
        // only the offsets left by the super call.
        if(position == layoutConfig.getThemes().size()) {
            return;
        }

        // Spacing comes from the feed view when one was given, else from the adapter's search
        // activity.
        int itemSpacing = feedView != null ? feedView.itemPadding : layoutConfig.searchActivity.itemPaddingStartEnd;
        int halfPadding = itemSpacing / 2;

        // Even columns get the full spacing on the left and half on the right, and odd columns the
        // reverse; the first gridSpan positions get no top offset. E.g. spacing 20, gridSpan 2,
        // position 3 is column 1, giving (10, 10, 20, 10).
        if(spanIndex % 2 == 0) {
            int padTop = (position >= layoutConfig.gridSpan) ? halfPadding : 0;
            outRect.set(itemSpacing, padTop, halfPadding, halfPadding);
        } else {
            int padTop = (position >= layoutConfig.gridSpan) ? halfPadding : 0;
            outRect.set(halfPadding, padTop, itemSpacing, halfPadding);
        }
    }
}
