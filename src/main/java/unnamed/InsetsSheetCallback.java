package unnamed;

import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Keeps a bottom sheet's content clear of the status bar: while the sheet reaches the top of the
 * window its top padding grows by the status bar inset, and it goes back once the sheet moves
 * down.
 */
public final class InsetsSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final View bottomSheet;
    public final WindowInsetsCompat insets;
    public final int initialPaddingTop;
    public Window window;

    public InsetsSheetCallback(View bottomSheet, WindowInsetsCompat insets) {
        this.bottomSheet = bottomSheet;
        this.insets = insets;
        // Read once, so the added inset never stacks on padding that has already grown.
        this.initialPaddingTop = bottomSheet.getPaddingTop();
    }

    /** Follows the sheet in the given window from now on. */
    public void attach(Window window) {
        this.window = window;
        // Applied at once, since the sheet may not move again to trigger an update.
        updatePadding();
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        updatePadding();
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        updatePadding();
    }

    private void updatePadding() {
        int inset = this.insets.getSystemWindowInsetTop();
        // Grows only by the part of the inset the sheet covers: inset 60 with top 20 adds 40, and
        // top 0 adds the full 60.
        int top = this.bottomSheet.getTop() < inset ? this.initialPaddingTop + inset - this.bottomSheet.getTop()
                : this.initialPaddingTop;
        // setPadding asks for a new layout, and this runs on every slide frame, so an unchanged
        // value is skipped.
        if (this.bottomSheet.getPaddingTop() != top) {
            this.bottomSheet.setPadding(this.bottomSheet.getPaddingLeft(), top, this.bottomSheet.getPaddingRight(),
                    this.bottomSheet.getPaddingBottom());
        }
    }
}
