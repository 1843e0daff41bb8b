/*
 * Animator listener for one reordered child of a HotseatCellLayout. If the animation finishes
 * without being cancelled, it locks the child's LayoutParams to the grid and requests a layout.
 * Cancelled or not, it then removes that LayoutParams' entry from the layout's reorderAnimators
 * map.
 */
package launcher.novel.launcher.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class CellRemovalAnimatorListener extends AnimatorListenerAdapter {
    public boolean cancelled = false;
    public final CellLayout.LayoutParams layoutParams;
    public final HotseatCellLayout cellLayout;
    public final View view;

    public CellRemovalAnimatorListener(HotseatCellLayout layout, CellLayout.LayoutParams lp, View v) {
        cellLayout = layout;
        layoutParams = lp;
        view = v;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // A cancelled animation still gets onAnimationEnd, and this flag makes that call skip the
        // grid lock.
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            layoutParams.isLockedToGrid = true;
            view.requestLayout();
        }
        // Runs for finished and cancelled animations alike, so the map entry is removed in both
        // cases.
        if (cellLayout.reorderAnimators.containsKey(layoutParams)) {
            cellLayout.reorderAnimators.remove(layoutParams);
        }
    }
}
