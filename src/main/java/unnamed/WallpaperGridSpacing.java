/*
 * Spaces a two-column wallpaper grid. On each layout pass it reads the padding, span count and
 * list size from the feed view.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.view.WallpaperFeedView;

/**
 * Item decoration which applies padding to wallpaper grid items in the feed
 */
public final class WallpaperGridSpacing extends RecyclerView.ItemDecoration {

    public final WallpaperFeedView feedView;

    public WallpaperGridSpacing(final WallpaperFeedView feedView) {
        this.feedView = feedView;
    }

    @Override
    public final void getItemOffsets(
            final Rect outRect,
            final View view,
            final RecyclerView parent,
            final RecyclerView.State state) {

        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);

        // The item after the last wallpaper gets no offsets
        if (position == feedView.wallpaperList.size()) {
            return;
        }

        // With itemPadding 16, halfPadding is 8. Position 0 gets left 16, top 0, right 8, bottom
        // 8. Position 3 with spanCount 2 gets left 8, top 8, right 16, bottom 8. An odd padding
        // loses a pixel when halved: 15 gives 7.
        int halfPadding = feedView.itemPadding / 2;
        // Even positions get the full padding on the left and odd positions get it on the right,
        // with half padding on the inner side. Rows after the first add half padding on top, which
        // meets the half bottom of the row above to form a full gap.
        int spanIndex = position % 2;
        if (spanIndex == 0) {
            outRect.set(
                    feedView.itemPadding,
                    position >= feedView.spanCount ? halfPadding : 0,
                    halfPadding,
                    halfPadding
            );
        } else {
            outRect.set(
                    halfPadding,
                    position >= feedView.spanCount ? halfPadding : 0,
                    feedView.itemPadding,
                    halfPadding
            );
        }
    }
}
