package launcher.novel.launcher.app.dragndrop;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import launcher.novel.launcher.app.CellContainerLayout;
import launcher.novel.launcher.app.CellLayout;
import launcher.novel.launcher.app.FocusIndicatorView;
import launcher.novel.launcher.app.v2.R;
import launcher.novel.launcher.app.views.BaseDragLayer;

import unnamed.ColorAlphaAnimator;
import unnamed.DragAnimatorUpdateListener;
import unnamed.DragController;
import unnamed.DragShadowView;
import unnamed.ScrimState;
import unnamed.TouchListener;

/**
 * The launcher's drag layer: it holds the drag views and the floating views over the workspace,
 * animates a dropped drag view into its place, draws the workspace scrim below its children and
 * the keyboard focus highlight above them.
 */
public class DragLayer extends BaseDragLayer {

    /**
     * Indexes into the alpha channels given to BaseDragLayer; ALPHA_CHANNEL_COUNT must stay one
     * more than the highest index.
     */
    public static final int ALPHA_INDEX_OVERLAY = 0;
    public static final int ALPHA_INDEX_LAUNCHER_LOAD = 1;
    public static final int ALPHA_INDEX_TRANSITIONS = 2;
    public static final int ALPHA_CHANNEL_COUNT = 3;

    public static final int ANIMATION_END_DISAPPEAR = 0;
    /**
     * With this end style the drag view stays after the animation, and dropView stays set until
     * clearAnimatedView is called.
     */
    public static final int ANIMATION_END_REMAIN_VISIBLE = 2;

    public static final int DEFAULT_STATE = 0;

    public DragController dragController;

    public ValueAnimator dropAnim = null;
    public final TimeInterpolator cubicEaseOutInterpolator = new DecelerateInterpolator(1.5f);
    public View dropView = null;
    public int anchorViewInitialScrollX = 0;
    public View anchorView = null;

    /** The highlight that follows the keyboard focus over the pages. */
    public final FocusIndicatorView focusIndicatorHelper;
    public final ScrimState workspaceScrim;

    public DragLayer(Context context, AttributeSet attrs) {
        super(context, attrs, ALPHA_CHANNEL_COUNT);
        // Disable multitouch across the workspace/all apps/customize tray
        setMotionEventSplittingEnabled(false);
        setChildrenDrawingOrderEnabled(true);
        focusIndicatorHelper = new FocusIndicatorView(context, null);
        workspaceScrim = new ScrimState(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The highlight sizes itself to the focused view by scale, from a cell-sized start.
        int size = getResources().getDimensionPixelSize(R.dimen.focus_indicator_size);
        LayoutParams lp = new LayoutParams(size, size);
        lp.customPosition = true;
        focusIndicatorHelper.setLayoutParams(lp);
        // Added after the inflated children, so it is the last child of the layer.
        addView(focusIndicatorHelper);
    }

    /**
     * Builds the touch controllers from the launcher's current controllers: the drag controller
     * first, then the all-apps swipe.
     */
    public void recreateControllers() {
        // dragController is read at this call, so if it is set or changed later this method must
        // run again.
        TouchListener allApps = null;
        if (launcher != null && launcher.allAppsController != null) {
            final launcher.novel.launcher.app.allapps.AllAppsTransitionController controller =
                    launcher.allAppsController;
            allApps = new TouchListener() {
                @Override
                public boolean onInterceptTouch(MotionEvent motionEvent) {
                    return controller.onControllerInterceptTouchEvent(motionEvent);
                }

                @Override
                public boolean onTouch(MotionEvent motionEvent) {
                    return controller.onControllerTouchEvent(motionEvent);
                }
            };
        }
        if (allApps != null) {
            controllers = new TouchListener[]{dragController, allApps};
        } else {
            controllers = new TouchListener[]{dragController};
        }
    }

    public boolean isEventOverHotseat(MotionEvent ev) {
        // Needs launcher to be set; a missing hotseat counts as not over it.
        return launcher.hotseat != null && isEventOverView(ev, launcher.hotseat);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // While dragging, keys do nothing else.
        return super.dispatchKeyEvent(event) || (dragController != null && dragController.isDragActive());
    }

    @Override
    public boolean dispatchUnhandledMove(View focused, int direction) {
        // Focus moves that no view can take go to the drag controller, so arrow keys can move an
        // item during a drag.
        return super.dispatchUnhandledMove(focused, direction)
                || (dragController != null && dragController.dispatchUnhandledMove(focused, direction));
    }

    /**
     * Animates the drag view onto the child's place in its cell layout; the child is hidden
     * until the drag view arrives.
     */
    public void animateViewIntoPosition(DragShadowView dragView, final View child, int duration, View anchorView) {
        CellContainerLayout parentChildren = (CellContainerLayout) child.getParent();
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
        parentChildren.measureChild(child);

        Rect r = new Rect();
        getViewRectRelativeToSelf(r, dragView);

        float childScale = child.getScaleX();
        int[] coord = new int[2];
        // The child scales around its centre, so its visible top-left is inset by half the lost
        // size: 100 px wide at scale 0.8 gives +10.
        coord[0] = lp.x + (int) (child.getMeasuredWidth() * (1 - childScale) / 2);
        coord[1] = lp.y + (int) (child.getMeasuredHeight() * (1 - childScale) / 2);

        // The child may not have been laid out yet, so its layout params give its place.
        float scale = getDescendantCoordRelativeToSelf((View) child.getParent(), coord, false);
        // The scale of the child itself counts too, not only that of its parents.
        scale *= childScale;
        int toX = coord[0];
        int toY = coord[1];
        float toScale = scale;
        // The drag view shows the whole child, so it is centred on the child at the child's scale.
        toY -= (Math.round(scale * (dragView.getHeight() - child.getMeasuredHeight()))) / 2;
        toX -= (Math.round(scale * (dragView.getMeasuredWidth() - child.getMeasuredWidth()))) / 2;

        final int fromX = r.left;
        final int fromY = r.top;
        // Hidden here and shown again by the completion runnable, which runs before the drag view
        // is cleared, so the item never shows twice or not at all.
        child.setVisibility(INVISIBLE);
        Runnable onCompleteRunnable = new Runnable() {
            @Override
            public void run() {
                child.setVisibility(VISIBLE);
            }
        };
        animateView(dragView, new Rect(fromX, fromY, fromX + dragView.getMeasuredWidth(), fromY + dragView.getMeasuredHeight()),
                new Rect(toX, toY, toX + dragView.getMeasuredWidth(), toY + dragView.getMeasuredHeight()),
                1, 1, 1, toScale, toScale, duration, onCompleteRunnable, ANIMATION_END_DISAPPEAR, anchorView);
    }

    /**
     * Animates the drag view from one point to another, at the given final alpha and scale, at
     * initial scale 1.
     */
    public void animateView(DragShadowView view, int fromX, int fromY, int toX, int toY,
                            float finalAlpha, float finalScaleX, float finalScaleY,
                            Runnable onCompleteRunnable, int animationEndStyle, int duration, View anchorView) {
        Rect from = new Rect(fromX, fromY, fromX + view.getMeasuredWidth(), fromY + view.getMeasuredHeight());
        Rect to = new Rect(toX, toY, toX + view.getMeasuredWidth(), toY + view.getMeasuredHeight());
        animateView(view, from, to, finalAlpha, 1, 1, finalScaleX, finalScaleY, duration,
                onCompleteRunnable, animationEndStyle, anchorView);
    }

    /**
     * Animates the drag view between two rects. A negative duration is worked out from the
     * distance: far moves take longer, up to the maximum.
     */
    public void animateView(final DragShadowView view, final Rect from, final Rect to,
                            final float finalAlpha, final float initScaleX, final float initScaleY,
                            final float finalScaleX, final float finalScaleY, int duration,
                            final Runnable onCompleteRunnable, final int animationEndStyle, View anchorView) {
        // Only the top-left corners count, so a change of size alone gives distance 0 and the
        // minimum duration.
        final float dist = (float) Math.hypot(to.left - from.left, to.top - from.top);
        final Resources res = getResources();
        final float maxDist = (float) res.getInteger(R.integer.config_dropAnimMaxDist);

        if (duration < 0) {
            duration = res.getInteger(R.integer.config_dropAnimMaxDuration);
            if (dist < maxDist) {
                // The compound assignment truncates to int. DecelerateInterpolator(1.5) gives 1 -
                // (1 - t)^3, so half the maximum distance takes 0.875 of the maximum duration.
                duration *= cubicEaseOutInterpolator.getInterpolation(dist / maxDist);
            }
            // Short moves are raised to the minimum duration, so a drop never ends at once.
            duration = Math.max(duration, res.getInteger(R.integer.config_dropAnimMinDuration));
        }

        final float initAlpha = view.getAlpha();
        // The starting scale is the view's current X scale times initScaleX, and it is used for
        // both axes.
        final float dropViewScale = view.getScaleX();
        ValueAnimator.AnimatorUpdateListener updateCb = new DragAnimatorUpdateListener(this, view,
                null, null, dropViewScale * initScaleX, finalScaleX, finalScaleY, initAlpha, finalAlpha, from, to);
        animateView(view, updateCb, duration, cubicEaseOutInterpolator, onCompleteRunnable, animationEndStyle, anchorView);
    }

    public void animateView(final DragShadowView view, ValueAnimator.AnimatorUpdateListener updateCb, int duration,
                            TimeInterpolator interpolator, final Runnable onCompleteRunnable,
                            final int animationEndStyle, View anchorView) {
        // Clean up the previous animations
        if (dropAnim != null) {
            // Cancelling runs the old animation's end listener, which may clear the previous drop
            // view; that happens before dropView is set to the new view, so the new one is not
            // cleared.
            dropAnim.cancel();
        }

        dropView = view;
        if (view.progressAnimator != null) {
            // The view's own progress animation would fight this one over the same view.
            view.progressAnimator.cancel();
        }
        dropView.requestLayout();

        // Follow the anchor view if the page scrolls during the animation.
        if (anchorView != null) {
            anchorViewInitialScrollX = anchorView.getScrollX();
        }
        // A null anchor clears the previous anchor but leaves the old initial scroll value in
        // place.
        this.anchorView = anchorView;

        dropAnim = new ValueAnimator();
        dropAnim.setInterpolator(interpolator);
        dropAnim.setDuration(duration);
        dropAnim.setFloatValues(0f, 1f);
        dropAnim.addUpdateListener(updateCb);
        dropAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The runnable runs before the drag view is cleared, so the item can be shown
                // before the drag view goes away.
                if (onCompleteRunnable != null) {
                    onCompleteRunnable.run();
                }
                switch (animationEndStyle) {
                    case ANIMATION_END_DISAPPEAR:
                        clearAnimatedView();
                        break;
                    case ANIMATION_END_REMAIN_VISIBLE:
                        break;
                }
                dropAnim = null;
            }
        });
        dropAnim.start();
    }

    /**
     * Ends the drop animation and lets the drag controller remove the drag view.
     */
    public void clearAnimatedView() {
        // The end listener runs during this cancel. dropView is cleared only afterwards, so the
        // drag controller gets the view once and a second call does nothing with it.
        if (dropAnim != null) {
            dropAnim.cancel();
        }
        dropAnim = null;
        if (dropView != null && dragController != null) {
            dragController.onDeferredEndDrag((DragShadowView) dropView);
        }
        dropView = null;
        invalidate();
    }

    public View getAnimatedView() {
        return dropView;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The scrim always covers the full layer, at its size after each layout.
        workspaceScrim.setSize(r - l, b - t);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Draw the background below children.
        workspaceScrim.draw(canvas);
        super.dispatchDraw(canvas);
    }

    /**
     * A child with a colour scrim (a widget sheet, tag view_scrim) has it drawn over the whole
     * layer below it.
     */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        Object scrim = child.getTag(R.id.view_scrim);
        if (scrim instanceof ColorAlphaAnimator) {
            // drawColor fills the whole canvas before this child, so it dims the scrim and all
            // earlier children but not this child or later ones.
            canvas.drawColor(((ColorAlphaAnimator) scrim).alphaColor);
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    public void setInsets(Rect insets) {
        super.setInsets(insets);
        // The scrim follows the system insets the layer receives.
        workspaceScrim.onInsetsChanged(insets);
    }
}
