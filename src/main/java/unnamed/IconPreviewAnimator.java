/*
 * Computes and plays small preview movements for a view in a CellLayout when its cells shift. The
 * constructor snapshots the view's current scale and translation through loadState(false). It then
 * derives targetX and targetY by offsetting that snapshot by the layout's previewMagnitude along
 * the direction from the source region's center to the target region's center. animateToTarget
 * cancels any running animator, reloads the base values with loadState(true) and animates scale
 * and translation to them over 150 ms.
 */
package unnamed;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import launcher.novel.launcher.app.CellLayout;

public final class IconPreviewAnimator {

    public final int index;
    public ValueAnimator animator;
    public final View view;
    public float targetX, targetY;
    public float scaleBase;
    public float translationXBase;
    public float translationYBase;
    public final float scaleDelta;
    public boolean isAnimating = false;

    public IconPreviewAnimator(CellLayout layout, View view, int index, int sourceCellX, int sourceCellY, int targetCellX, int targetCellY, int spanX, int spanY) {
        // regionToCenterPoint writes into the shared layout.tmpPoint, so the start coordinates
        // must be copied out before the second call overwrites them.
        int[] pointBack = layout.tmpPoint;

        float scale = layout.previewMagnitude;
        layout.regionToCenterPoint(sourceCellX, sourceCellY, spanX, spanY, pointBack);

        pointBack = layout.tmpPoint;
        int startX = pointBack[0];
        int startY = pointBack[1];

        layout.regionToCenterPoint(targetCellX, targetCellY, spanX, spanY, pointBack);

        int endX = pointBack[0];
        int endY = pointBack[1];

        int diffX = endX - startX;
        int diffY = endY - startY;

        this.view = view;
        this.index = index;

        loadState(false);

        // Scale shrunk by four pixels' worth of the view width; for example width 100 and scale 1
        // give 0.96. A width of zero makes the value non-finite.
        scaleDelta = scaleBase * ((1f - 4f / view.getWidth()));

        targetX = translationXBase;
        targetY = translationYBase;

        // With direction -1 (index 0) the offset points toward the target center; any other index
        // points it away.
        int direction = index == 0 ? -1 : 1;

        // When there is no movement, the snapshot position is kept.
        if (diffX == diffY && diffX == 0) {
            targetX = translationXBase;
        } else if (diffY == 0) {
            targetX = translationXBase + -1 * direction * Math.signum(diffX) * scale;
        } else if (diffX == 0) {
            targetY = translationYBase + direction * Math.signum(diffY) * -1 * scale;
        } else {
            // For diagonal moves, offset the view along the slope between the two cells.
            double angle = Math.atan(((float) diffY) / diffX);
            // abs(cos) and abs(sin) of the slope angle split the magnitude between the axes, the
            // sign comes from the move, and the result is truncated to whole pixels. Example:
            // diffX=diffY=50, magnitude 10, index 0 gives an angle of 45 degrees, about 7.07 per
            // axis truncated to 7, so both targets grow by 7.
            targetX = translationXBase + (int) (-1 * direction * Math.abs(Math.cos(angle) * scale) * Math.signum(diffX));
            targetY = translationYBase + (int) (-1 * direction * Math.abs(Math.sin(angle) * scale) * Math.signum(diffY));
        }
    }

    public final void animateToTarget() {
        // Cancelling first keeps an earlier run from driving the same properties at the same time.
        if (animator != null) animator.cancel();
        // The bases are reloaded from the icon's stored preview values, so the animation ends
        // there rather than at targetX and targetY.
        loadState(true);

        List<PropertyValuesHolder> props = new ArrayList<>();
        props.add(PropertyValuesHolder.ofFloat(View.SCALE_X, scaleBase));
        props.add(PropertyValuesHolder.ofFloat(View.SCALE_Y, scaleBase));
        props.add(PropertyValuesHolder.ofFloat(View.TRANSLATION_X, translationXBase));
        props.add(PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, translationYBase));

        PropertyValuesHolder[] propArray = props.toArray(new PropertyValuesHolder[props.size()]);

        animator = AnimationHelper.ofPropertyValuesHolder(view, view, propArray).setDuration(150L);
        animator.setInterpolator(new DecelerateInterpolator(1.5f));
        animator.start();
    }

    /**
     * With true, a LongPressListener view supplies its previewScale and previewOffset, and any
     * other view gets scale 1 and no translation. With false, the view's live scale and
     * translation are read.
     */
    public final void loadState(boolean forOriginalState) {
        if (forOriginalState) {
            if (view instanceof LongPressListener) {
                LongPressListener icon = (LongPressListener) view;
                scaleBase = icon.previewScale;
                PointF center = icon.previewOffset;
                translationXBase = center.x;
                translationYBase = center.y;
            } else {
                scaleBase = 1f;
                translationXBase = 0f;
                translationYBase = 0f;
            }
        } else {
            scaleBase = view.getScaleX();
            translationXBase = view.getTranslationX();
            translationYBase = view.getTranslationY();
        }
    }
}
