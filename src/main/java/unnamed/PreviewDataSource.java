package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.fragment.ThemePreviewConfigFragment;

/**
 * Spacing of the app icons the customise panel shows: the second row of four keeps a gap of a
 * tenth of the screen width below it, like the preview screen's icon grid.
 */
public final class PreviewDataSource extends RecyclerView.ItemDecoration {
    public final ThemePreviewConfigFragment fragment;

    public PreviewDataSource(ThemePreviewConfigFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        // The other rows keep the default offsets, all zero.
        super.getItemOffsets(rect, view, parent, state);
        int position = parent.getChildLayoutPosition(view);
        int bottomOffset = (int) (fragment.displayMetrics.widthPixels * 0.1);
        // Positions 4 to 7 are the second row of four; at a width of 1080 px they get 10 px above
        // and 108 px below.
        if (4 <= position && position < 8) {
            rect.set(0, 10, 0, bottomOffset);
        }
    }
}
