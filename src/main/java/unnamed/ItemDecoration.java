package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the more-wallpapers grid of a wallpaper detail page: 4dp around each tile, so tiles
 * are 8dp apart and 4dp from the edges (the list adds its own side padding).
 */
public final class ItemDecoration extends RecyclerView.ItemDecoration {

    public ItemDecoration() {
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 4dp converted to pixels and truncated. At density 2.75 this is 11 pixels per side, so
        // tiles sit 22 pixels apart.
        int half = (int) (4 * view.getResources().getDisplayMetrics().density);
        outRect.set(half, half, half, half);
    }
}
