package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Spacing of a grid of {@code spanCount} columns: {@code spacing} at the outer edges and half of
 * it between the tiles and below them.
 */
public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;

    public GridSpacingItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // An item with no adapter position, such as one being removed, gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        // In a staggered grid the placement does not follow position % spanCount, so the span
        // index is taken from the layout params.
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        int half = spacing / 2;
        // With 3 spans and spacing 16, column 0 gets 16 left and 8 right, column 1 gets 8 and 8,
        // and column 2 gets 8 and 16. The first row gets 16 on top, the others 8, and every item
        // gets 8 below. An odd spacing loses a pixel: 15 gives 7.
        int left = column == 0 ? spacing : half;
        int right = column == spanCount - 1 ? spacing : half;
        outRect.set(left, position < spanCount ? spacing : half, right, half);
    }
}
