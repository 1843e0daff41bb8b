/*
 * Even positions get full spacing on the left and half on the right, and odd positions the
 * reverse, so the gap between two columns equals one spacing. Positions below spanCount, the first
 * row, get no top offset.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.view.LiveWallpaperFeedView;

/** Spaces the items of the two-column wallpaper feed; the item at position items.size() gets no offsets. */
public final class WallpaperFeedSpacing extends RecyclerView.ItemDecoration {
    public final LiveWallpaperFeedView feedView;

    public WallpaperFeedSpacing(LiveWallpaperFeedView a) {
        feedView = a;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView a, RecyclerView.State b) {
        // These calls make a null rect, view or state throw NullPointerException at once.
        rect.getClass();
        view.getClass();
        b.getClass();
        super.getItemOffsets(rect, view, a, b);
        int positio = a.getChildAdapterPosition(view);
        // The position equal to items.size() is one past the last item and keeps the offsets set
        // by super.
        if (positio != feedView.items.size()) {
            int spac = feedView.paddingStartEnd;
            int half = spac/2;
            if (positio % 2 == 0) {
                // With spacing 20, an even item in the first row gets (20, 0, 10, 10), and later
                // rows get a top of 10.
                rect.set(spac, positio >= feedView.spanCount ? half : 0, half, half);
            } else {
                rect.set(half, positio >= feedView.spanCount ? half : 0, spac, half);
            }
        }
    }
}
