package launcher.novel.launcher.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends the move of a dock icon to its new cell after a column was added: when the move ran to its
 * end the icon is locked to its cell again.
 */
public final class CellInsertAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Animator calls onAnimationEnd after onAnimationCancel as well, so the end handler reads this
     * flag to tell the two apart.
     */
    public boolean cancelled = false;
    public final HotseatCellLayout cellLayout;
    public final CellLayout.LayoutParams layoutParams;
    public final View view;

    public CellInsertAnimatorListener(HotseatCellLayout layout, CellLayout.LayoutParams lp, View v) {
        cellLayout = layout;
        layoutParams = lp;
        view = v;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Another move has taken over; the icon is not locked to this cell.
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            layoutParams.isLockedToGrid = true;
            view.requestLayout();
        }
        // The entry is removed whether the move finished or was cancelled.
        if (cellLayout.reorderAnimators.containsKey(layoutParams)) {
            cellLayout.reorderAnimators.remove(layoutParams);
        }
    }
}
