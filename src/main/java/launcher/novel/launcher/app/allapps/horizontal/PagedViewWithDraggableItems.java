/*
 * Adds drag detection to a paged view whose items can be dragged. Both the intercept and the touch
 * callbacks feed handleTouchAction. A down event resets state and arms a drag, and a move with
 * enough vertical travel starts a drag on the view last recorded by onTouch. A long click can also
 * start one. Once a drag has started, page scrolling is suppressed until the next down event
 * clears it.
 */
package launcher.novel.launcher.app.allapps.horizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import launcher.novel.launcher.app.PagedView;
import launcher.novel.launcher.app.pageindicators.PageIndicatorDots;

public abstract class PagedViewWithDraggableItems extends PagedView<PageIndicatorDots> implements View.OnLongClickListener, View.OnTouchListener {
    /**
     * The item that most recently reported onTouch; cleared on each down event this view sees.
     */
    public View draggedView;
    public boolean dragArmed;
    public boolean dragStarted;

    public PagedViewWithDraggableItems(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagedViewWithDraggableItems(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns true only for the first call after dragStarted was cleared, so one gesture starts at
     * most one drag.
     */
    public boolean beginDrag(View v) {
        boolean res = true;
        boolean alreadyBegun = this.dragStarted;
        this.dragStarted = true;
        if (alreadyBegun) {
            res = false;
        }
        return res;
    }

    public void checkDragStart(MotionEvent ev) {
        int pointerIndex = ev.findPointerIndex(this.activePointerId);
        float x = ev.getX(pointerIndex);
        float y = ev.getY(pointerIndex);
        int xDiff = (int) Math.abs(x - this.downX);
        int yDiff = (int) Math.abs(y - this.downY);
        // For example, with a down at (100, 200), the pointer now at (104, 230) and touchSlop 24:
        // xDiff is 4, yDiff is 30, the ratio is 7.5 and 30 > 24, so a drag begins if draggedView
        // is set.
        boolean passedSlop = ((float) yDiff) / ((float) xDiff) > 0.0f && yDiff > this.touchSlop;
        if (passedSlop && this.draggedView != null) {
            beginDrag(this.draggedView);
        }
    }

    public final void handleTouchAction(MotionEvent ev) {
        // Masking with 255 drops the pointer index bits, leaving ACTION_DOWN (0) or ACTION_MOVE
        // (2). A move checks for a drag only while touchState is not 1, no drag has started and
        // one is armed.
        switch (ev.getAction() & 255) {
            case 0:
                this.draggedView = null;
                this.dragStarted = false;
                this.dragArmed = true;
                return;
            case 2:
                if (this.touchState != 1) {
                    if (!this.dragStarted && this.dragArmed) {
                        checkDragStart(ev);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void handleScrollEvent(MotionEvent ev) {
        if (!this.dragStarted) {
            super.handleScrollEvent(ev);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Clearing state here keeps a reattached view from resuming a stale drag.
        this.dragStarted = false;
        this.draggedView = null;
        this.dragArmed = false;
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        handleTouchAction(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onLongClick(View v) {
        // Long-press drags start only in touch mode and only when no page snap is pending.
        if (!v.isInTouchMode() || this.nextPage != INVALID_PAGE) {
            return false;
        }
        return beginDrag(v);
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        this.draggedView = v;
        this.dragArmed = true;
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        handleTouchAction(ev);
        return super.onTouchEvent(ev);
    }
}
