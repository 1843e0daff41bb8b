/*
 * Spacing rule for a preview list: items at layout positions 4 through 7 get a 10-pixel top offset
 * and a bottom offset of a tenth of the screen width. Every other position keeps the offsets set
 * by the base class.
 */
package unnamed;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.ThemePreviewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewSpacingDecoration extends RecyclerView.ItemDecoration {
    public final ThemePreviewActivity activity;

    public PreviewSpacingDecoration(ThemePreviewActivity themePreviewActivity) {
        this.activity = themePreviewActivity;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent,
            RecyclerView.State state) {
        rect.getClass();
        view.getClass();
        state.getClass();
        super.getItemOffsets(rect, view, parent, state);
        int childLayoutPosition = parent.getChildLayoutPosition(view);
        DisplayMetrics displayMetrics = this.activity.displayMetrics;
        // The activity's displayMetrics must be initialized before layout, or this throws.
        if (displayMetrics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
            throw null;
        }
        // Example: a 1080-pixel-wide display gives (int) (1080 * 0.1) = 108 pixels.
        int bottomOffset = (int) (displayMetrics.widthPixels * 0.1);
        if (4 <= childLayoutPosition && childLayoutPosition < 8) {
            rect.set(0, 10, 0, bottomOffset);
        }
    }
}
