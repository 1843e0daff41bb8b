package launcher.novel.launcher.app.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;

import launcher.novel.launcher.app.AbstractFloatingView;
import launcher.novel.launcher.app.InsettableFrameLayout;
import launcher.novel.launcher.app.Launcher;

import unnamed.BitmaskAnimatorSet;
import unnamed.TouchListener;

/**
 * The layer above the launcher's pages in which drags, folders and popups live. It hands each
 * touch first to the topmost open floating view, then to its touch controllers, and maps
 * coordinates between itself and its descendants.
 */
public class BaseDragLayer extends InsettableFrameLayout {

    /**
     * Scratch buffers shared by isEventOverView and getDescendantRectRelativeToSelf so no touch
     * allocates; their contents are only valid until the next call.
     */
    public final int[] tmpXY = new int[2];
    public final Rect hitRect = new Rect();
    public final Launcher launcher;
    /** One alpha value per channel; the layer's alpha is their product. */
    public final BitmaskAnimatorSet multiValueAlpha;

    /**
     * Asked in array order and the first to intercept wins; null entries are skipped, and the
     * default is empty, never null.
     */
    public TouchListener[] controllers = new TouchListener[0];
    /**
     * Holds the controller of the current gesture; it is cleared whenever a new search starts.
     */
    public TouchListener activeController;

    public BaseDragLayer(Context context, AttributeSet attrs, int alphaChannelCount) {
        super(context, attrs);
        launcher = Launcher.getLauncher(context);
        multiValueAlpha = new BitmaskAnimatorSet(this, alphaChannelCount);
    }

    /**
     * Whether the touch point of the event lies over the view, in this layer's coordinates.
     */
    public boolean isEventOverView(MotionEvent ev, View view) {
        getDescendantRectRelativeToSelf(hitRect, view);
        return hitRect.contains((int) ev.getX(), (int) ev.getY());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return findActiveController(ev);
    }

    /**
     * Finds the controller that takes this gesture: the topmost open floating view first, then
     * the layer's controllers in order.
     */
    public boolean findActiveController(MotionEvent ev) {
        // Cleared first, so a gesture nobody takes does not reach the previous gesture's
        // controller.
        activeController = null;
        // Without a launcher only the layer's own controllers are asked.
        AbstractFloatingView topView = launcher == null ? null : AbstractFloatingView.getTopOpenView(launcher);
        // An open floating view comes before every controller, so it can claim touches anywhere on
        // the layer.
        if (topView != null && topView.onInterceptTouch(ev)) {
            activeController = topView;
            return true;
        }
        for (TouchListener controller : controllers) {
            if (controller != null && controller.onInterceptTouch(ev)) {
                activeController = controller;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (activeController != null) {
            // Once a controller has the gesture, every later event goes to it alone.
            return activeController.onTouch(ev);
        }
        // A controller may still take the gesture after the down event.
        return findActiveController(ev);
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(View child, AccessibilityEvent event) {
        // While a floating view is open, only events from it are sent.
        AbstractFloatingView topView = launcher == null ? null
                : AbstractFloatingView.getOpenView(launcher, AbstractFloatingView.TYPE_ACCESSIBLE);
        if (topView != null) {
            if (child == topView) {
                return super.onRequestSendAccessibilityEvent(child, event);
            }
            return false;
        }
        return super.onRequestSendAccessibilityEvent(child, event);
    }

    @Override
    public void addChildrenForAccessibility(ArrayList<View> childrenForAccessibility) {
        AbstractFloatingView topView = launcher == null ? null
                : AbstractFloatingView.getOpenView(launcher, AbstractFloatingView.TYPE_ACCESSIBLE);
        if (topView != null) {
            // Only the open floating view is seen by accessibility services.
            topView.addChildrenForAccessibility(childrenForAccessibility);
        } else {
            super.addChildrenForAccessibility(childrenForAccessibility);
        }
    }

    @Override
    public boolean dispatchUnhandledMove(View focused, int direction) {
        // Focus does not leave an open floating view.
        return launcher != null && AbstractFloatingView.getTopOpenView(launcher) != null;
    }

    /**
     * Writes the descendant's rect, in this layer's coordinates, into r and returns the
     * descendant's total scale.
     */
    public float getDescendantRectRelativeToSelf(Rect r, View descendant) {
        tmpXY[0] = 0;
        tmpXY[1] = 0;
        float scale = getDescendantCoordRelativeToSelf(descendant, tmpXY, false);
        // The size is the measured size times the scale: origin (10, 20), scale 0.5 and 100x40
        // measured give (10, 20, 60, 40).
        r.set(tmpXY[0], tmpXY[1],
                (int) (tmpXY[0] + scale * descendant.getMeasuredWidth()),
                (int) (tmpXY[1] + scale * descendant.getMeasuredHeight()));
        return scale;
    }

    /**
     * Writes the child's top left corner, in this layer's coordinates, into loc and returns its
     * total scale.
     */
    public float getLocationInDragLayer(View child, int[] loc, boolean includeRootScroll) {
        loc[0] = 0;
        loc[1] = 0;
        return getDescendantCoordRelativeToSelf(child, loc, includeRootScroll);
    }

    /**
     * Maps a point in the descendant's coordinates into this layer's, in place, taking the
     * scale and translation of every view in between into account. Returns the total scale.
     */
    public float getDescendantCoordRelativeToSelf(View descendant, int[] coord, boolean includeRootScroll) {
        float[] pt = {coord[0], coord[1]};
        float scale = 1.0f;
        View v = descendant;
        // Stops at this layer, or where the parent chain leaves the view tree; a view outside this
        // layer ends up in its topmost ancestor's coordinates.
        while (v != this && v != null) {
            // The root's scroll is only counted when asked for.
            if (v != descendant || includeRootScroll) {
                pt[0] -= v.getScrollX();
                pt[1] -= v.getScrollY();
            }
            // The view's matrix applies its own scale, rotation and translation before the offset
            // of its position in the parent.
            v.getMatrix().mapPoints(pt);
            pt[0] += v.getLeft();
            pt[1] += v.getTop();
            // Only horizontal scale goes into the result: child 0.8 inside a parent at 0.5 returns
            // 0.4.
            scale *= v.getScaleX();
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        // Rounded to the nearest pixel, so 10.5 becomes 11.
        coord[0] = Math.round(pt[0]);
        coord[1] = Math.round(pt[1]);
        return scale;
    }

    /**
     * Writes the view's rect relative to this layer into r, from the window positions of both.
     */
    public void getViewRectRelativeToSelf(Rect r, View v) {
        // Unlike getDescendantRectRelativeToSelf, the size here is the unscaled measured size, and
        // the view need not be a descendant.
        int[] loc = new int[2];
        getLocationInWindow(loc);
        int x = loc[0];
        int y = loc[1];

        v.getLocationInWindow(loc);
        int vX = loc[0];
        int vY = loc[1];

        int left = vX - x;
        int top = vY - y;
        r.set(left, top, left + v.getMeasuredWidth(), top + v.getMeasuredHeight());
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Other params are converted by the copy constructor, leaving x and y at 0 and
        // customPosition off.
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    /**
     * Layout params of the layer's children; a child with customPosition is placed at x, y with
     * its width and height instead of by the frame layout rules.
     */
    public static class LayoutParams extends InsettableFrameLayout.LayoutParams {
        public int x;
        public int y;
        public boolean customPosition = false;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams lp) {
            super(lp);
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getX() {
            return x;
        }

        public void setY(int y) {
            this.y = y;
        }

        public int getY() {
            return y;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The frame layout places every child first; children with customPosition are then moved
        // to their own bounds.
        super.onLayout(changed, l, t, r, b);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            final FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) child.getLayoutParams();
            if (flp instanceof LayoutParams) {
                final LayoutParams lp = (LayoutParams) flp;
                if (lp.customPosition) {
                    // width and height must be pixel sizes here, because the measured size is not
                    // used.
                    child.layout(lp.x, lp.y, lp.x + lp.width, lp.y + lp.height);
                }
            }
        }
    }
}
