/*
 * Drives the fade of one drag outline in a CellLayout. On each animation frame it writes the
 * animated float into the layout's alpha slot at index scale and redraws only that outline's area.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;

import launcher.novel.launcher.app.CellLayout;

public final class CellAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final CellLayout cellLayout;
    public final OutlineAnimator item;
    public final int scale;

    public CellAnimationUpdater(CellLayout cellLayout, OutlineAnimator item, int scale) {
        this.cellLayout = cellLayout;
        this.item = item;
        this.scale = scale;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Once the item's tag bitmap is gone, the animation is cancelled instead of drawing an
        // outline with no image.
        if (((Bitmap) this.item.tag) == null) {
            valueAnimator.cancel();
            return;
        }
        CellLayout cellLayout = this.cellLayout;
        cellLayout.dragOutlineAlphas[this.scale] = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // Invalidating only the outline's rect limits the redraw to that region.
        cellLayout.invalidate(cellLayout.dragOutlines[this.scale]);
    }
}
