package com.welrovan.extra.hideapp.views;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import launcher.novel.launcher.app.v2.R;

import unnamed.TransitionEndListener;

/**
 * Horizontal pager of the hidden-apps screen: each child is one full-size page (a PageLayout),
 * swiped sideways and snapped to a page. The page dots (pageIndicator, found by the owner under
 * pageIndicatorId) follow the scroll.
 */
public class PagedView extends android.view.ViewGroup {
    /** How far (part of a page) a slow drag must go to turn the page. */
    private static final float SIGNIFICANT_MOVE_THRESHOLD = 0.4f;
    /**
     * Duration in ms for a snap of one full page width or more.
     */
    private static final int PAGE_SNAP_ANIMATION_DURATION = 750;
    /**
     * In dp per second; converted to pixels in the constructor.
     */
    private static final int FLING_THRESHOLD_VELOCITY = 500;
    /** Near a page the dots settle on it; in between they stand half way. */
    private static final float SHIFT_PER_ANIMATION = 0.5f;
    private static final float SHIFT_THRESHOLD = 0.1f;

    public PageIndicatorDots pageIndicator;
    public int pageIndicatorId;
    public final boolean isRtl;
    public int maxScrollX;
    public int currentPage;

    private final Scroller scroller;
    private final int touchSlop;
    private final int maximumVelocity;
    private final int flingThresholdVelocity;
    private VelocityTracker velocityTracker;
    private float downX;
    private float lastMotionX;
    private boolean isBeingDragged;

    public PagedView(Context context) {
        this(context, null);
    }

    public PagedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PagedView, defStyle, 0);
        // -1 when the attribute is absent.
        pageIndicatorId = a.getResourceId(R.styleable.PagedView_pageIndicator, -1);
        a.recycle();
        // The layout direction is read once; a later direction change is not picked up.
        isRtl = getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        scroller = new Scroller(context, new DecelerateInterpolator());
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledPagingTouchSlop();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
        // 500 dp/s at density 2 is 1000 px/s.
        flingThresholdVelocity = (int) (FLING_THRESHOLD_VELOCITY * getResources().getDisplayMetrics().density);
    }

    /** The scroll x at which the page of the given index fills the pager. */
    public int getScrollForPage(int index) {
        int pageWidth = getMeasuredWidth();
        // With 3 pages 1000 wide, LTR page 2 is at 2000; in RTL page 0 is at 2000 and page 2 at 0.
        return isRtl ? (getChildCount() - 1 - index) * pageWidth : index * pageWidth;
    }

    private void updateMaxScrollX() {
        int childCount = getChildCount();
        int scroll = 0;
        if (childCount > 0) {
            // The last page in LTR and the first in RTL both sit at (n-1) pages; the lowest scroll
            // is always 0.
            scroll = getScrollForPage(isRtl ? 0 : childCount - 1);
        }
        maxScrollX = scroll;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The measure mode is ignored: children always get exactly the pager's size minus padding.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int pageWidth = getMeasuredWidth();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Pages are spaced one full pager width apart, including padding, matching
            // getScrollForPage.
            int left = getScrollForPage(i) + getPaddingLeft();
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        LayoutTransition transition = getLayoutTransition();
        // While pages are being added or removed with a transition the last scroll is set once it
        // ends, so the pager does not jump.
        if (transition != null && transition.isRunning()) {
            transition.addTransitionListener(new TransitionEndListener(this, 1));
        } else {
            updateMaxScrollX();
        }
        // Keeps currentPage valid after pages are removed; it is 0 when there are none.
        if (currentPage >= childCount) {
            currentPage = Math.max(0, childCount - 1);
        }
        // Re-aligns to the current page only when nothing is animating or dragging, so a layout
        // pass does not interrupt a swipe.
        if (scroller.isFinished() && !isBeingDragged && pageWidth > 0) {
            scrollTo(childCount > 0 ? getScrollForPage(currentPage) : 0, 0);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        PageIndicatorDots dots = pageIndicator;
        int pageCount = getChildCount();
        // There is nothing to follow with no dots, a single page, or before the first layout.
        if (dots == null || pageCount <= 1 || maxScrollX <= 0) {
            return;
        }
        // Mirrored in RTL so the dot position counts from the first page.
        int currentScroll = isRtl ? maxScrollX - l : l;
        // maxScrollX 2000 with 3 pages gives 1000 per page. A scroll of 1050 is within 100 of page
        // 1, so the dots sit on 1; a scroll of 1500 puts them at 1.5.
        int scrollPerPage = maxScrollX / (pageCount - 1);
        int pageToLeft = currentScroll / scrollPerPage;
        int pageToLeftScroll = pageToLeft * scrollPerPage;
        int pageToRightScroll = pageToLeftScroll + scrollPerPage;
        float scrollThreshold = SHIFT_THRESHOLD * scrollPerPage;
        if (currentScroll < pageToLeftScroll + scrollThreshold) {
            dots.animateToPosition(pageToLeft);
        } else if (currentScroll > pageToRightScroll - scrollThreshold) {
            dots.animateToPosition(pageToLeft + 1);
        } else {
            dots.animateToPosition(pageToLeft + SHIFT_PER_ANIMATION);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            // Keeps requesting frames until the scroller finishes.
            postInvalidateOnAnimation();
        }
    }

    /** Scrolls to the given page, animated. */
    public void snapToPage(int page) {
        // Clamped to the existing pages; with no children, min gives -1 and max raises it to 0.
        int whichPage = Math.max(0, Math.min(page, getChildCount() - 1));
        currentPage = whichPage;
        int newX = getScrollForPage(whichPage);
        int delta = newX - getScrollX();
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        int width = Math.max(1, getMeasuredWidth());
        // Proportional to the distance: half a page takes 375 ms. It is capped at 750 ms and
        // raised to at least 200 ms.
        int duration = (int) (PAGE_SNAP_ANIMATION_DURATION * Math.min(1f, Math.abs(delta) / (float) width));
        scroller.startScroll(getScrollX(), 0, delta, 0, Math.max(duration, 200));
        postInvalidateOnAnimation();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getChildCount() <= 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                lastMotionX = downX;
                // A touch while the page still moves takes the page over at once.
                isBeingDragged = !scroller.isFinished();
                if (isBeingDragged) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging starts only past the paging touch slop, so taps and small moves still
                // reach the page's views.
                if (!isBeingDragged && Math.abs(ev.getX() - downX) > touchSlop) {
                    isBeingDragged = true;
                    lastMotionX = ev.getX();
                    // Once the pager owns the drag, its parents stop intercepting the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isBeingDragged = false;
                releaseVelocityTracker();
                // Up and cancel are never intercepted, so a tap still reaches the child.
                return false;
        }
        // Fed during interception as well, so the velocity includes moves made before the pager
        // took over.
        acquireVelocityTracker(ev);
        return isBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() <= 0) {
            return false;
        }
        acquireVelocityTracker(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downX = ev.getX();
                lastMotionX = downX;
                // A down arriving here means no child took it, so the pager claims the gesture at
                // once.
                isBeingDragged = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!isBeingDragged && Math.abs(ev.getX() - downX) > touchSlop) {
                    isBeingDragged = true;
                    lastMotionX = ev.getX();
                }
                if (isBeingDragged) {
                    // A finger moving left gives a positive delta and scrolls forward. The result
                    // is clamped to 0..maxScrollX, so there is no overscroll.
                    int deltaX = (int) (lastMotionX - ev.getX());
                    lastMotionX = ev.getX();
                    int x = Math.max(0, Math.min(maxScrollX, getScrollX() + deltaX));
                    scrollTo(x, 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (isBeingDragged) {
                    // Pixels per second, capped at the system's maximum fling velocity.
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                    int velocityX = (int) velocityTracker.getXVelocity();
                    float deltaX = ev.getX() - downX;
                    int pageWidth = Math.max(1, getMeasuredWidth());
                    // On a 1000 px page a drag must exceed 400 px to count.
                    boolean isSignificantMove = Math.abs(deltaX) > pageWidth * SIGNIFICANT_MOVE_THRESHOLD;
                    boolean isFling = Math.abs(velocityX) > flingThresholdVelocity;
                    // A drag to the left shows the next page (the previous one in RTL).
                    int step = 0;
                    if (isSignificantMove || isFling) {
                        // A fling's direction takes precedence over the drag distance; a negative
                        // (leftward) velocity means the next page.
                        float direction = isFling ? -velocityX : -deltaX;
                        step = direction > 0 ? 1 : -1;
                        if (isRtl) {
                            step = -step;
                        }
                    }
                    // snapToPage clamps, so a step past either end stays on the end page.
                    snapToPage(currentPage + step);
                }
                releaseVelocityTracker();
                isBeingDragged = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (isBeingDragged) {
                    // A cancelled drag returns to the page it started on.
                    snapToPage(currentPage);
                }
                releaseVelocityTracker();
                isBeingDragged = false;
                return true;
            default:
                return true;
        }
    }

    private void acquireVelocityTracker(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            // Cleared so the next touch obtains a fresh tracker instead of using a recycled one.
            velocityTracker = null;
        }
    }
}
