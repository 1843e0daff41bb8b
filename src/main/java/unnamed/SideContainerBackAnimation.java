/*
 * Drives the back-gesture look of a side-anchored container view. updateBackProgress squeezes and
 * stretches the view during the gesture, animateCancel returns it to normal scale, and animateOut
 * slides it off the edge it is anchored to. Scale limits come from three dimension resources read
 * once in the constructor. Children are counter-scaled against the container's change during
 * progress, and progress updates take effect only when the view has a positive size.
 */
package unnamed;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.util.Property;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

import launcher.novel.launcher.app.v2.R;

public final class SideContainerBackAnimation extends BackAnimationHelper {
    public final float maxScaleXDistanceShrink;
    public final float maxScaleXDistanceGrow;
    public final float maxScaleYDistance;

    public SideContainerBackAnimation(View view) {
        super(view);
        Resources resources = view.getResources();
        // Pixel distances by which the container may shrink or grow horizontally and shrink
        // vertically at full progress. updateBackProgress divides them by the view's size to get
        // scale ratios.
        this.maxScaleXDistanceShrink = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_shrink);
        this.maxScaleXDistanceGrow = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_grow);
        this.maxScaleYDistance = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_y_distance);
    }

    public final void animateCancel() {
        // No back event means no gesture is in progress, so there is nothing to undo.
        if (this.getBackEvent() == null) {
            return;
        }

        AnimatorSet animatorSet;
        ObjectAnimator cancelXAnimator;
        ObjectAnimator cancelYAnimator;
        View frontView;
        ObjectAnimator cancelScaleYAnimator;

        animatorSet = new AnimatorSet();
        Property<View, Float> scaleXProperty = View.SCALE_X;
        float[] cancelScaleEndValues = new float[]{1.0f};

        View hostView = this.view;
        cancelXAnimator = ObjectAnimator.ofFloat(hostView, scaleXProperty, cancelScaleEndValues);

        Property<View, Float> scaleYProperty = View.SCALE_Y;
        float[] scaleYEndValues = new float[]{1.0f};

        cancelYAnimator = ObjectAnimator.ofFloat(hostView, scaleYProperty, scaleYEndValues);

        animatorSet.playTogether(cancelXAnimator, cancelYAnimator);
        boolean shouldResetChildren = hostView instanceof ViewGroup;
        // Children get only their vertical scale reset here.
        if (shouldResetChildren) {
            ViewGroup container = (ViewGroup) hostView;
            for (int index = 0; index < container.getChildCount(); index++) {
                frontView = container.getChildAt(index);
                Property<View, Float> yScaleProperty = View.SCALE_Y;
                float[] yScaleEndValues = new float[]{1.0f};
                cancelScaleYAnimator = ObjectAnimator.ofFloat(frontView, yScaleProperty, yScaleEndValues);
                animatorSet.playTogether(cancelScaleYAnimator);
            }
        }

        long duration = this.cancelDuration;
        // All scale animators run together over cancelDuration.
        animatorSet.setDuration(duration);
        animatorSet.start();
    }

    public final void animateOut(Event event, int swipeEdge, AnimatorListenerAdapter customAnimatorListener, ValueAnimator.AnimatorUpdateListener additionalAnimationUpdate) {
        int leftGravity = 3;
        boolean swipeFromEnd = event.swipeEdge == 0;

        View hostView;
        int resolvedGravity;
        int layoutDirection;
        WeakHashMap viewMap = ViewHelper.viewMap;
        hostView = this.view;
        layoutDirection = hostView.getLayoutDirection();
        // After start and end are resolved against the layout direction, masking with 3 keeps the
        // horizontal gravity bits. Since 3 equals Gravity.LEFT, shouldSwipeLeft is true for a
        // left-anchored view.
        resolvedGravity = Gravity.getAbsoluteGravity(swipeEdge, layoutDirection) & 3;

        boolean shouldSwipeLeft = resolvedGravity == leftGravity;
        float translationDistanceX = (float) hostView.getWidth();
        // The distance needed to leave the screen is the visual width, width times current scaleX,
        // plus the margin on the exit side, or no margin when the layout params carry none. Width
        // 300, scaleX 0.95 and leftMargin 16 give 301.
        float adjustedDistance = translationDistanceX * hostView.getScaleX();
        ViewGroup.LayoutParams layoutParams = hostView.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            if (shouldSwipeLeft) {
                translationDistanceX = (float) ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin;
            } else {
                translationDistanceX = (float) ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin;
            }
        } else {
            translationDistanceX = 0.0f;
        }
        translationDistanceX = adjustedDistance + translationDistanceX;

        float restPosition = 0.0f;
        // Left-anchored views move to a negative translation, so 301 becomes -301; others move to
        // a positive one.
        if (shouldSwipeLeft) {
            restPosition = 0.0f - translationDistanceX;
        } else {
            restPosition = 0.0f + translationDistanceX;
        }

        ObjectAnimator swipeAnimator = ObjectAnimator.ofFloat(hostView, View.TRANSLATION_X, new float[]{restPosition});
        if (additionalAnimationUpdate != null) {
            swipeAnimator.addUpdateListener(additionalAnimationUpdate);
        }
        PresetInterpolator animationInterpolator = new PresetInterpolator(1);
        swipeAnimator.setInterpolator(animationInterpolator);
        int totalDuration = this.minHideDuration;
        float startProgress = event.progress;
        // The duration comes from lerpInt over maxHideDuration, minHideDuration and the event's
        // progress, so it depends on how far the gesture had gone.
        long duration = (long) Interpolators.lerpInt(this.maxHideDuration, startProgress, totalDuration);
        swipeAnimator.setDuration(duration);
        // BackHideListener is added before the caller's listener and receives the edge flag and
        // the swipe edge.
        BackHideListener startAnimatorListener = new BackHideListener(this, swipeFromEnd, swipeEdge);
        swipeAnimator.addListener(startAnimatorListener);
        swipeAnimator.addListener(customAnimatorListener);
        swipeAnimator.start();
    }

    public final void updateBackProgress(float backProgress, int absoluteGravity, boolean swipingToEnd) {
        // Progress is eased through the helper's interpolator before any scale is derived from it.
        float interpolatedProgress = this.interpolator.getInterpolation(backProgress);
        int layoutDirection;
        int leftGravity;
        boolean targetIsLeft = true;
        int exitPadding;
        int maxX;

        View hostView = this.view;
        WeakHashMap viewMap = ViewHelper.viewMap;
        layoutDirection = hostView.getLayoutDirection();
        leftGravity = Gravity.getAbsoluteGravity(absoluteGravity, layoutDirection) & 3;

        targetIsLeft = (leftGravity == 3) ? true : false;
        // True when the swipe direction matches the anchored side. That case grows the container
        // horizontally; the opposite case shrinks it.
        boolean swipeInSameDirection = swipingToEnd == targetIsLeft;
        exitPadding = hostView.getWidth();
        maxX = hostView.getHeight();
        float maxXRatio;
        float swipeDirectionMultiplier;
        float maxYRatio;
        float targetX;

        // Skips until the view has a positive width and height, which also avoids dividing by zero
        // below.
        if (exitPadding <= 0.0f || maxX <= 0.0f) {
            return;
        }
        // Distances become scale fractions. A grow distance of 24 on width 400 gives 0.06, and a y
        // distance of 48 on height 800 gives 0.06.
        float shrinkWidthRatio = this.maxScaleXDistanceShrink / (float) exitPadding;
        maxYRatio = this.maxScaleXDistanceGrow / (float) exitPadding;
        swipeDirectionMultiplier = this.maxScaleYDistance / (float) maxX;
        float coeY = targetIsLeft ? 0.0f : (float) exitPadding;
        // The pivot sits on the anchored edge, 0 for left and the width otherwise, so that edge
        // stays in place while scaling.
        hostView.setPivotX(coeY);
        if (swipeInSameDirection) {
            maxXRatio = maxYRatio;
        } else {
            maxXRatio = -shrinkWidthRatio;
        }
        targetX = 0.0f;
        float scaleXDelta = Interpolators.lerp(targetX, maxXRatio, interpolatedProgress);
        // With the numbers above at full progress, scaleX is 1.06 when growing or 1 minus the
        // shrink ratio when shrinking, and scaleY is 0.94.
        float scaleX = 1.0f + scaleXDelta;
        hostView.setScaleX(scaleX);
        float scaleY = 1.0f - Interpolators.lerp(0.0f, swipeDirectionMultiplier, interpolatedProgress);
        hostView.setScaleY(scaleY);
        boolean shouldAdjustChildScales = hostView instanceof ViewGroup;
        if (shouldAdjustChildScales) {
            ViewGroup container = (ViewGroup) hostView;
            for (int index = 0; index < container.getChildCount(); index++) {
                View childView = container.getChildAt(index);
                float pivotX;
                // Left-anchored: the pivot is the container's right edge in child coordinates,
                // container width minus child left. Otherwise it is the container's left edge,
                // minus child left.
                if (targetIsLeft) {
                    childView = container.getChildAt(index);
                    pivotX = (float) exitPadding - (float) childView.getRight();
                    childView = container.getChildAt(index);
                    int pivotShift = childView.getWidth();
                    pivotX += (float) pivotShift;
                }
                else {
                    childView = container.getChildAt(index);
                    int leftOffset = childView.getLeft();
                    pivotX = -(float) leftOffset;
                }
                childView = container.getChildAt(index);
                childView.setPivotX(pivotX);
                childView = container.getChildAt(index);
                int topOffset = childView.getTop();
                // Places the child's vertical pivot at the container's top edge.
                float pivotY = -(float) topOffset;
                childView = container.getChildAt(index);
                childView.setPivotY(pivotY);

                // Adjust the child scale to follow container's squeeze strategy
                float inverseXScale = swipeInSameDirection ? (1.0f - scaleXDelta) : 1.0f;
                // Child y scale is scaleX divided by scaleY, times the child x scale. Growing to
                // 1.06 by 0.94 gives child x 0.94 and child y 1.06. A zero container scaleY falls
                // back to 1 to avoid dividing by zero.
                float inverseYScale = scaleY != 0.0f ? (scaleX / scaleY) * inverseXScale : 1.0f;
                childView.setScaleX(inverseXScale);
                childView.setScaleY(inverseYScale);
            }
        }
    }
}
