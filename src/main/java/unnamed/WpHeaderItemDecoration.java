package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the preview strip of the wallpaper detail screen: a gap between previews, and room
 * before the first and after the last one so that each can stand in the middle.
 */
public final class WpHeaderItemDecoration extends RecyclerView.ItemDecoration {

    public WpHeaderItemDecoration() {
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 8dp; this must equal the gap used by WpHeaderScrollListener.stride.
        int gap = (int) (8 * view.getResources().getDisplayMetrics().density);
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        int parentWidth = parent.getWidth() > 0 ? parent.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        int itemWidth = view.getLayoutParams() != null && view.getLayoutParams().width > 0
                ? view.getLayoutParams().width : view.getMeasuredWidth();
        // For example, strip 1080 and preview 180 give 450 at each end, so the first and last
        // previews can stand centred.
        int side = Math.max(gap / 2, (parentWidth - itemWidth) / 2);
        // Neighbours each give half a gap, which makes one full gap between two previews.
        outRect.left = position == 0 ? side : gap / 2;
        outRect.right = position == count - 1 ? side : gap / 2;
    }
}
