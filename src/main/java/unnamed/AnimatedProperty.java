/*
 * Exposes many animated values through one android.util.Property class, with the kind chosen at
 * construction selecting which target type and which field, setter or bounds an instance reads and
 * writes. An animator calls get for a current value and set on each frame. set writes the value
 * and then, for most kinds, invalidates or relayouts the target so the change is drawn. Some kinds
 * do more than store: the spinner, trim and rotation kinds rebuild segment start, end and color
 * from an elapsed time, and the two ViewOffsets corner kinds hold bounds back until both corners
 * are written.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.Property;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import androidx.core.math.MathUtils;

import com.google.android.material.animation.ArgbEvaluatorCompat;

import java.util.ArrayList;
import java.util.Iterator;

import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.CellLayout;
import launcher.novel.launcher.app.FastBitmapDrawable;
import launcher.novel.launcher.app.allapps.AllAppsTransitionController;
import launcher.novel.launcher.app.folder.FolderIcon;
import launcher.novel.launcher.app.pageindicators.PageIndicatorDots;
import launcher.novel.launcher.app.views.AbstractSlideInView;

/**
 * Animation property whose target type and value are chosen by {@code kind}.
 */
public final class AnimatedProperty extends Property {
    /**
     * Selects the branch in both get and set. It must match the object the animator targets,
     * because each branch casts without checking and a mismatch throws ClassCastException. Any
     * value without its own case, including negatives and values above 28, falls to the
     * PageIndicatorDots branch.
     */
    public final int kind;

    /**
     * type and str go to Property as the value type and the property name; type should match what
     * get returns for this kind, Integer for 23 and Float for most others.
     */
    public AnimatedProperty(int kind, Class type, String str) {
        super(type, str);
        this.kind = kind;
    }

    @Override
    public final Object get(Object obj) {
        // Kinds 4 through 11 have no read branch and return null; their set branches take PointF,
        // Matrix or float[] values instead of a single number.
        switch (this.kind) {
            case 0:
                return Float.valueOf(((AbstractSlideInView) obj).slideProgress);
            case 1:
                return Float.valueOf(((AllAppsTransitionController) obj).progress);
            case 2:
                return Float.valueOf(((BubbleTextView) obj).animatedProgress);
            case 3:
                return Float.valueOf(((BubbleTextView) obj).textProgress);
            case 4:
                return null;
            case 5:
                return null;
            case 6:
                return null;
            case 7:
                return null;
            case 8:
                return null;
            case 9:
                return null;
            case 10:
                return null;
            case 11:
                return null;
            case 12:
                return Float.valueOf(((SpinnerState) obj).animationFraction);
            case 13:
                return Float.valueOf(((SpinnerState) obj).completeEndFraction);
            case 14:
                return Float.valueOf(((ProgressDrawable) obj).getProgress());
            case 15:
                return Float.valueOf((float) ((View) obj).getLayoutParams().width);
            case 16:
                return Float.valueOf((float) ((View) obj).getLayoutParams().height);
            case 17:
                View view = (View) obj;
                return Float.valueOf((float) view.getPaddingStart());
            case 18:
                View view2 = (View) obj;
                return Float.valueOf((float) view2.getPaddingEnd());
            case 19:
                return Float.valueOf(((FastBitmapDrawable) obj).scale);
            case 20:
                return Float.valueOf(((ScaleState) obj).alphaFraction);
            case 21:
                return Float.valueOf(((ScaleState) obj).scale);
            case 22:
                return Float.valueOf(((FolderIcon) obj).backgroundProgress);
            case 23:
                // Kind 23 is the only one returning Integer, matching the int alpha of a Drawable,
                // which runs from 0 to 255.
                return Integer.valueOf(((Drawable) obj).getAlpha());
            case 24:
                return Float.valueOf(((CellLayout) obj).getBackgroundAlpha());
            case 25:
                // Only the X scale is read, although set for this kind writes both X and Y.
                return Float.valueOf(((View) obj).getScaleX());
            case 26:
                return Float.valueOf(((TrimState) obj).animationFraction);
            case 27:
                return Float.valueOf(((RotationState) obj).animationFraction);
            case 28:
                // Returned as stored, without wrapping it in a Float.
                return ((DragLayerAnimator) obj).value;
            default:
                // Reached by every kind not listed above.
                return Float.valueOf(((PageIndicatorDots) obj).currentPosition);
        }
    }

    @Override
    public final void set(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((AbstractSlideInView) obj).setSlideProgress(((Float) obj2).floatValue());
                return;
            case 1:
                ((AllAppsTransitionController) obj).setProgress(((Float) obj2).floatValue());
                return;
            case 2:
                BubbleTextView bubbleTextView = (BubbleTextView) obj;
                // The field is written directly, so invalidate is needed to redraw at the new
                // progress.
                bubbleTextView.animatedProgress = ((Float) obj2).floatValue();
                bubbleTextView.invalidate();
                return;
            case 3:
                ((BubbleTextView) obj).setTextProgress(((Float) obj2).floatValue());
                return;
            case 4:
                ViewOffsets topLeftOffsets = (ViewOffsets) obj;
                PointF topLeft = (PointF) obj2;
                // Math.round maps the float point to whole pixels, so 10.5 becomes 11 and -10.5
                // becomes -10.
                topLeftOffsets.left = Math.round(topLeft.x);
                topLeftOffsets.top = Math.round(topLeft.y);
                // Bounds are applied once both corners have been updated
                if (++topLeftOffsets.topLeftCalls == topLeftOffsets.bottomRightCalls) {
                    topLeftOffsets.view.setLeftTopRightBottom(topLeftOffsets.left, topLeftOffsets.top, topLeftOffsets.offsetTop, topLeftOffsets.offsetLeft);
                    topLeftOffsets.topLeftCalls = 0;
                    topLeftOffsets.bottomRightCalls = 0;
                }
                return;
            case 5:
                PointF pointF = (PointF) obj2;
                ViewOffsets viewOffsets = (ViewOffsets) obj;
                // x is stored in offsetTop and y in offsetLeft, and both corner kinds pass those
                // two fields as the third and fourth arguments of setLeftTopRightBottom.
                viewOffsets.offsetTop = Math.round(pointF.x);
                viewOffsets.offsetLeft = Math.round(pointF.y);
                // Bounds are applied once both corners have been updated
                if (viewOffsets.topLeftCalls == ++viewOffsets.bottomRightCalls) {
                    viewOffsets.view.setLeftTopRightBottom(viewOffsets.left, viewOffsets.top, viewOffsets.offsetTop, viewOffsets.offsetLeft);
                    viewOffsets.topLeftCalls = 0;
                    viewOffsets.bottomRightCalls = 0;
                }
                return;
            case 6:
                View view = (View) obj;
                PointF pointF2 = (PointF) obj2;
                // Keeps the current left and top and moves only the right and bottom edges, so the
                // view resizes from its top-left corner.
                view.setLeftTopRightBottom(view.getLeft(), view.getTop(), Math.round(pointF2.x), Math.round(pointF2.y));
                return;
            case 7:
                View view2 = (View) obj;
                PointF pointF3 = (PointF) obj2;
                // The opposite corner: left and top move while right and bottom stay, so width and
                // height change.
                view2.setLeftTopRightBottom(Math.round(pointF3.x), Math.round(pointF3.y), view2.getRight(), view2.getBottom());
                return;
            case 8:
                View view3 = (View) obj;
                PointF pointF4 = (PointF) obj2;
                int round = Math.round(pointF4.x);
                int round2 = Math.round(pointF4.y);
                // Moves the view without resizing it: for the point (10.4, 20.6) and a 100 by 50
                // view, the bounds become 10, 21, 110, 71.
                view3.setLeftTopRightBottom(round, round2, view3.getWidth() + round, view3.getHeight() + round2);
                return;
            case 9:
                ((ImageView) obj).animateTransform((Matrix) obj2);
                return;
            case 10:
                PointsHolder pointsHolder = (PointsHolder) obj;
                float[] fArr = (float[]) obj2;
                // Copies fArr.length entries into the start of values. System.arraycopy throws
                // IndexOutOfBoundsException if values is shorter, and entries beyond that length
                // keep their old contents; update then applies the new values.
                System.arraycopy(fArr, 0, pointsHolder.values, 0, fArr.length);
                pointsHolder.update();
                return;
            case 11:
                PointsHolder pointsHolder2 = (PointsHolder) obj;
                PointF pointF5 = (PointF) obj2;
                // getClass throws NullPointerException on a null holder before any field is
                // written.
                pointsHolder2.getClass();
                pointsHolder2.pointX = pointF5.x;
                pointsHolder2.pointY = pointF5.y;
                pointsHolder2.update();
                return;
            case 12:
                SpinnerState spinnerState = (SpinnerState) obj;
                Float f = (Float) obj2;
                spinnerState.animationFraction = f.floatValue();
                // The fraction scales to a time over 5400 units, so 0.5 gives 2700; that time sets
                // where each eased step and color window stands.
                int floatValue = (int) (f.floatValue() * 5400.0f);
                Easing easing = spinnerState.interpolator;
                ArrayList arrayList = (ArrayList) spinnerState.segments;
                SegmentState segmentState = (SegmentState) arrayList.get(0);
                // Before easing, the base grows by 1520 per unit of fraction, with the start 20
                // behind the end, so at 0.5 the start is 740 and the end 760.
                segmentState.startFraction = (spinnerState.animationFraction * 1520.0f) - 20.0f;
                segmentState.endFraction = (spinnerState.animationFraction * 1520.0f) + 0.0f;
                // Each of the four steps adds up to 250 to each edge, driven by the eased fraction
                // of that step's end or start delay window of length 667.
                for (int i = 0; i < 4; i++) {
                    segmentState.endFraction = easing.getInterpolation(RefreshTask.getFractionInRange(floatValue, SpinnerState.endDelays[i], 667)) * 250.0f + segmentState.endFraction;
                    segmentState.startFraction = (easing.getInterpolation(RefreshTask.getFractionInRange(floatValue, SpinnerState.startDelays[i], 667)) * 250.0f) + segmentState.startFraction;
                }
                // completeEndFraction pulls the start toward the end: at 0 the start is unchanged,
                // and at 1 it equals the end, which collapses the arc.
                segmentState.startFraction = segmentState.startFraction + ((segmentState.endFraction - segmentState.startFraction) * spinnerState.completeEndFraction);
                // Dividing by 360 turns the sums into fractions of a full turn, so 740 becomes
                // about 2.06.
                segmentState.startFraction /= 360.0f;
                segmentState.endFraction /= 360.0f;
                for (int i2 = 0; i2 < 4; i2++) {
                    // The first of the four color windows whose fraction lies in 0..1 wins and
                    // ends the loop; if none does, the segment keeps its previous color.
                    float g = RefreshTask.getFractionInRange(floatValue, SpinnerState.colorDelays[i2], 333);
                    if (g >= 0.0f && g <= 1.0f) {
                        int i3 = spinnerState.colorIndex + i2;
                        int[] iArr = spinnerState.spec.indicatorColors;
                        // Indices wrap modulo the color count: with 3 colors, colorIndex 1 and i2
                        // 2 give index 0, blended toward index 1.
                        int length = i3 % iArr.length;
                        ((SegmentState) arrayList.get(0)).color = ArgbEvaluatorCompat.getInstance().evaluate(easing.getInterpolation(g), iArr[length], iArr[(length + 1) % iArr.length]);
                        break;
                    }
                }
                // Only the first segment is updated by this kind.
                spinnerState.drawable.invalidateSelf();
                return;
            case 13:
                ((SpinnerState) obj).completeEndFraction = ((Float) obj2).floatValue();
                return;
            case 14:
                ProgressDrawable progressDrawable = (ProgressDrawable) obj;
                float floatValue2 = ((Float) obj2).floatValue();
                // An equal value skips invalidateSelf, so repeating a value causes no redraw.
                if (progressDrawable.progress != floatValue2) {
                    progressDrawable.progress = floatValue2;
                    progressDrawable.invalidateSelf();
                    return;
                }
                return;
            case 15:
                View view4 = (View) obj;
                ((Float) obj2).getClass();
                // intValue truncates toward zero, so 12.7 becomes 12. Writing to LayoutParams does
                // not lay the view out again, hence the requestLayout.
                view4.getLayoutParams().width = ((Float) obj2).intValue();
                view4.requestLayout();
                return;
            case 16:
                View view5 = (View) obj;
                ((Float) obj2).getClass();
                view5.getLayoutParams().height = ((Float) obj2).intValue();
                view5.requestLayout();
                return;
            case 17:
                View view6 = (View) obj;
                ((Float) obj2).getClass();
                // Only the start padding changes. Top, end and bottom are reread so they keep
                // their current values, and the relative form follows the layout direction.
                view6.setPaddingRelative(((Float) obj2).intValue(), view6.getPaddingTop(), view6.getPaddingEnd(), view6.getPaddingBottom());
                return;
            case 18:
                View view7 = (View) obj;
                ((Float) obj2).getClass();
                // Same as kind 17, but for the end padding.
                view7.setPaddingRelative(view7.getPaddingStart(), view7.getPaddingTop(), ((Float) obj2).intValue(), view7.getPaddingBottom());
                return;
            case 19:
                FastBitmapDrawable fastBitmapDrawable = (FastBitmapDrawable) obj;
                fastBitmapDrawable.scale = ((Float) obj2).floatValue();
                // scale is a plain field, so the drawable is invalidated to draw at the new size.
                fastBitmapDrawable.invalidateSelf();
                return;
            case 20:
                ScaleState scaleState = (ScaleState) obj;
                float floatValue3 = ((Float) obj2).floatValue();
                scaleState.alphaFraction = floatValue3;
                // The alpha passed on is the fraction times maxAlpha, truncated: 0.5 with a
                // maxAlpha of 255 gives 127.
                scaleState.alphaTarget.setAlpha((int) (floatValue3 * scaleState.maxAlpha));
                return;
            case 21:
                ((ScaleState) obj).scale = ((Float) obj2).floatValue();
                return;
            case 22:
                FolderIcon folderIcon = (FolderIcon) obj;
                folderIcon.backgroundProgress = ((Float) obj2).floatValue();
                folderIcon.invalidate();
                return;
            case 23:
                ((Drawable) obj).setAlpha(((Integer) obj2).intValue());
                return;
            case 24:
                ((CellLayout) obj).setBackgroundAlpha(((Float) obj2).floatValue());
                return;
            case 25:
                View view8 = (View) obj;
                Float f2 = (Float) obj2;
                // One value drives both axes, so the scale stays uniform.
                view8.setScaleX(f2.floatValue());
                view8.setScaleY(f2.floatValue());
                return;
            case 26:
                TrimState trimState = (TrimState) obj;
                trimState.animationFraction = ((Float) obj2).floatValue();
                // Time runs over 333 units, so a fraction of 0.5 gives 166 after truncation.
                int trimTime = (int) (trimState.animationFraction * 333.0f);
                ArrayList trimSegments = (ArrayList) trimState.segments;
                ((SegmentState) trimSegments.get(0)).startFraction = 0.0f;
                float trimFraction = RefreshTask.getFractionInRange(trimTime, 0, 667);
                SegmentState firstSegment = (SegmentState) trimSegments.get(0);
                SegmentState secondSegment = (SegmentState) trimSegments.get(1);
                Easing trimEasing = trimState.interpolator;
                firstSegment.endFraction = secondSegment.startFraction = trimEasing.getInterpolation(trimFraction);
                ((SegmentState) trimSegments.get(1)).endFraction = ((SegmentState) trimSegments.get(2)).startFraction = trimEasing.getInterpolation(trimFraction + 0.49925038f);
                ((SegmentState) trimSegments.get(2)).endFraction = 1.0f;
                // Shift colors along the segments when a color change is pending
                if (trimState.colorChangePending && ((SegmentState) trimSegments.get(1)).endFraction < 1.0f) {
                    ((SegmentState) trimSegments.get(2)).color = ((SegmentState) trimSegments.get(1)).color;
                    ((SegmentState) trimSegments.get(1)).color = ((SegmentState) trimSegments.get(0)).color;
                    ((SegmentState) trimSegments.get(0)).color = trimState.spec.indicatorColors[trimState.colorIndex];
                    trimState.colorChangePending = false;
                }
                trimState.drawable.invalidateSelf();
                return;
            case 27:
                RotationState rotationState = (RotationState) obj;
                rotationState.animationFraction = ((Float) obj2).floatValue();
                // Time runs over 1800 units, so a fraction of 0.5 gives 900.
                int rotationTime = (int) (rotationState.animationFraction * 1800.0f);
                Interpolator[] interpolators = rotationState.interpolators;
                ArrayList rotationSegments = (ArrayList) rotationState.segments;
                // Segment j reads entry 2j for its start and entry 2j+1 for its end in delays,
                // durations and interpolators, so those arrays need at least twice as many entries
                // as there are segments.
                for (int j = 0; j < rotationSegments.size(); j++) {
                    SegmentState segment = (SegmentState) rotationSegments.get(j);
                    int[] delays = RotationState.delays;
                    int startIndex = j * 2;
                    int startDelay = delays[startIndex];
                    int[] durations = RotationState.durations;
                    float startFraction = RefreshTask.getFractionInRange(rotationTime, startDelay, durations[startIndex]);
                    // Clamping keeps each edge within 0..1 even where an interpolator overshoots.
                    segment.startFraction = MathUtils.clamp(interpolators[startIndex].getInterpolation(startFraction), 0.0f, 1.0f);
                    int endIndex = startIndex + 1;
                    float endFraction = RefreshTask.getFractionInRange(rotationTime, delays[endIndex], durations[endIndex]);
                    segment.endFraction = MathUtils.clamp(interpolators[endIndex].getInterpolation(endFraction), 0.0f, 1.0f);
                }
                // Unlike kind 26, every segment takes the same color, the entry at colorIndex. The
                // flag is then cleared so this happens once.
                if (rotationState.colorChangePending) {
                    Iterator iterator = rotationSegments.iterator();
                    while (iterator.hasNext()) {
                        ((SegmentState) iterator.next()).color = rotationState.spec.indicatorColors[rotationState.colorIndex];
                    }
                    rotationState.colorChangePending = false;
                }
                rotationState.drawable.invalidateSelf();
                return;
            case 28:
                ((DragLayerAnimator) obj).setValue((Float) obj2);
                return;
            default:
                PageIndicatorDots pageIndicatorDots = (PageIndicatorDots) obj;
                // invalidateOutline is called as well as invalidate so the outline follows the new
                // position.
                pageIndicatorDots.currentPosition = ((Float) obj2).floatValue();
                pageIndicatorDots.invalidate();
                pageIndicatorDots.invalidateOutline();
                return;
        }
    }
}
