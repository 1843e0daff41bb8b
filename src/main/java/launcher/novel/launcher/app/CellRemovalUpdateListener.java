package launcher.novel.launcher.app;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Moves an icon of the dock to its new cell while a column is removed: the layout position goes from the old to the new place as the animation runs.
 */
public final class CellRemovalUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CellLayout.LayoutParams layoutParams;
    public final int oldX;
    public final int newX;
    public final int oldY;
    public final int newY;
    public final View view;

    public CellRemovalUpdateListener(CellLayout.LayoutParams lp, int oldX, int newX, int oldY, int newY, View view) {
        this.layoutParams = lp;
        this.oldX = oldX;
        this.newX = newX;
        this.oldY = oldY;
        this.newY = newY;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value only drives the progress, from 0 to 1.
        float r = animation.getAnimatedFraction();
        // Linear blend by the run fraction. Moving from x 4 to x 2 at 0.25 gives 0.75*4 + 0.25*2 =
        // 3.5, cut to 3. The cast truncates, so the exact newX is reached only at fraction 1.
        layoutParams.x = (int) ((1 - r) * oldX + r * newX);
        layoutParams.y = (int) ((1 - r) * oldY + r * newY);
        // Changing the params in place has no effect until the next layout pass.
        view.requestLayout();
    }
}
