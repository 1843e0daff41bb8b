package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.ThemeDetailActivity;

/**
 * Spacing of the two-column grid of recommended themes on the theme detail screen: the screen's
 * list padding at the outer edges and half of it between and below the tiles.
 */
public final class ThemeDetailHelper extends RecyclerView.ItemDecoration {
    public final ThemeDetailActivity activity;
    public final ThemeDetailAdapter adapter;

    public ThemeDetailHelper(ThemeDetailActivity activity, ThemeDetailAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = adapter.gridLayoutManager.getSpanCount();
        int padding = activity.listPadding;
        int half = padding / 2;
        // Only the first row gets no top gap; with two spans, that is positions 0 and 1.
        int top = position >= spanCount ? half : 0;
        // This cast needs a GridLayoutManager. With padding 24, the left column gets 24 left and
        // 12 right, and the right column 12 left and 24 right.
        if (((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() == 0) {
            outRect.set(padding, top, half, half);
        } else {
            outRect.set(half, top, padding, half);
        }
    }
}
