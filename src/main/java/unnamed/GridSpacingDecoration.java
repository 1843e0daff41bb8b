/*
 * Adds spacing around items in a two-column wallpaper grid. It reads the padding size and item
 * count from the activity and the span count from the adapter. Items at even positions get the
 * full padding on the left, odd ones on the right, and the first row gets no top gap.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.ThemeSearchMainActivity;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final ThemeSearchMainActivity activity;
    public final WallpaperFeedAdapter config;

    public GridSpacingDecoration(ThemeSearchMainActivity activity, WallpaperFeedAdapter config) {
        this.activity = activity;
        this.config = config;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        int itemCount = activity.filteredWallpapers.size();

        // A position equal to the filtered list size is one past the last wallpaper, so that extra
        // item keeps the zero offsets set by super.
        if (position == itemCount) {
            return;
        }

        int maxPadding = activity.itemPaddingStartEnd;
        // Inner edges get half the padding, so two neighbouring cells together make one full gap;
        // e.g. 24 gives 24 on outer edges and 12 on each inner edge.
        int showPadding = maxPadding / 2;
        // Even positions form the left column. Positions below spanCount are in the first row and
        // get a top offset of 0.
        if ((position % 2) == 0) {
            outRect.set(maxPadding, position < config.spanCount ? 0 : showPadding, showPadding, showPadding);
        } else {
            outRect.set(showPadding, position < config.spanCount ? 0 : showPadding, maxPadding, showPadding);
        }
    }
}
