package launcher.novel.launcher.app;

import android.animation.LayoutTransition;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewDebug;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

import java.util.ArrayList;

import launcher.novel.launcher.app.pageindicators.PageIndicator;
import launcher.novel.launcher.app.v2.R;

/**
 * A view group that shows its children as full-width pages side by side and scrolls between them
 * with swipes, flings, keys and accessibility actions, snapping to the nearest page when the
 * finger lifts. A page indicator, when there is one, follows the scroll.
 *
 * @param <T> the type of the page indicator
 */
public abstract class PagedView<T extends View> extends ViewGroup {

    /**
     * Used by nextPage to mean that no page change is pending.
     */
    public static final int INVALID_PAGE = -1;
    public static final int INVALID_POINTER = -1;

    public static final int PAGE_SNAP_ANIMATION_DURATION = 750;
    public static final int SLOW_PAGE_SNAP_ANIMATION_DURATION = 950;

    /** The page moved more than this share of its width returns to where it started when flung back. */
    public static final float RETURN_TO_ORIGINAL_PAGE_THRESHOLD = 0.33f;
    /** A drag over this share of the page width moves to the next page even without a fling. */
    public static final float SIGNIFICANT_MOVE_THRESHOLD = 0.4f;

    /**
     * The page scroll progress is clamped to this on both sides.
     */
    public static final float MAX_SCROLL_PROGRESS = 1.0f;

    // The following constants need to be scaled based on density. The scaled versions will be
    // assigned to the corresponding member variables below.
    public static final int FLING_THRESHOLD_VELOCITY = 500;
    public static final int MIN_SNAP_VELOCITY = 1500;
    public static final int MIN_FLING_VELOCITY = 250;

    public static final int TOUCH_STATE_REST = 0;
    public static final int TOUCH_STATE_SCROLLING = 1;
    public static final int TOUCH_STATE_PREV_PAGE = 2;
    public static final int TOUCH_STATE_NEXT_PAGE = 3;
    public static final int TOUCH_STATE_REORDERING = 4;

    /**
     * These three are in pixels per second, scaled from the constants above; at density 2 they are
     * 1000, 250 and 3000.
     */
    public int flingThresholdVelocity;
    public int minFlingVelocity;
    public int minSnapVelocity;

    /**
     * Until the first layout the page scrolls are unknown, so snapToPage jumps to the page instead
     * of animating.
     */
    public boolean firstLayout = true;

    @ViewDebug.ExportedProperty(category = "launcher")
    public int currentPage;

    /**
     * Stays INVALID_PAGE while no scroll is under way; computeScrollHelper copies it into
     * currentPage when the scroller ends.
     */
    @ViewDebug.ExportedProperty(category = "launcher")
    public int nextPage = INVALID_PAGE;
    /**
     * Scroll of the last page in LTR, and of page 0 in RTL.
     */
    public int maxScrollX;
    public OverScroller scroller;
    public Interpolator defaultInterpolator;
    /**
     * True while the scroller was built with an interpolator passed in; the next plain snap builds
     * it again with the default one.
     */
    public boolean customInterpolatorInUse = false;
    public VelocityTracker velocityTracker;
    public int pageSpacing = 0;

    public float downX;
    public float downY;
    public float lastMotionX;
    /**
     * The part of a pixel that the last whole-pixel scroll did not move, carried into the next
     * move.
     */
    public float lastMotionXRemainder;
    /**
     * Sum of absolute x travel in this gesture; a fling counts only once this exceeds touchSlop.
     */
    public float totalMotionX;

    /**
     * Scroll of each page by child index, filled by getPageScrolls.
     */
    public int[] pageScrolls;

    public int touchState = TOUCH_STATE_REST;

    public int touchSlop;
    public int maximumVelocity;
    public boolean allowOverScroll = true;
    public int overScrollX;
    /**
     * The last x that scrollTo was asked for, before clamping to 0..maxScrollX.
     */
    public int unboundedScrollX;
    /**
     * Set while the scroll is past an end, so the first in-range scroll resets the over-scroll
     * once.
     */
    public boolean wasInOverscroll = false;

    public int activePointerId = INVALID_POINTER;

    /** Whether the pages are moving: set when a page change starts, cleared when it settles. */
    public boolean pageMoving = false;

    /** Set to lay the pages out again and put the scroll back on the current page. */
    public boolean relayoutPending = false;

    /** Fades the pages next to the current one while they scroll in. */
    public boolean fadeInAdjacentScreens = false;

    /** Whether the content of the pages is known; until then the pages are not built. */
    public boolean isDataReady = false;
    /**
     * When false, loadAssociatedPages and invalidatePageData do not rebuild any page.
     */
    public boolean contentIsRefreshable = true;
    /**
     * One entry per child; true means the page still needs syncPageItems.
     */
    public final ArrayList<Boolean> dirtyPageContent = new ArrayList<>();

    public T pageIndicator;
    public int pageIndicatorViewId;

    public final Rect insets = new Rect();
    public final Rect viewportRect = new Rect();
    /**
     * Read once here, so a later change of layout direction is not seen.
     */
    public final boolean isRtl;

    /** Scratch array for the first and last visible page. */
    public int[] tempVisiblePagesRange = new int[2];

    public PagedView(Context context) {
        this(context, null);
    }

    public PagedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PagedView, defStyle, 0);
        // -1 when the layout names no indicator; initParentViews then leaves pageIndicator null.
        pageIndicatorViewId = a.getResourceId(R.styleable.PagedView_pageIndicator, -1);
        a.recycle();

        setHapticFeedbackEnabled(false);
        // In RTL, page 0 is laid out at the right end and has the largest scroll.
        isRtl = getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        initPagedView();
    }

    /**
     * Sets up the scroller and the touch and fling thresholds; subclasses add their own set-up.
     */
    protected void initPagedView() {
        defaultInterpolator = new ScrollInterpolator();
        scroller = new OverScroller(getContext(), defaultInterpolator);
        currentPage = 0;

        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledPagingTouchSlop();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();

        float density = getResources().getDisplayMetrics().density;
        flingThresholdVelocity = (int) (FLING_THRESHOLD_VELOCITY * density);
        minFlingVelocity = (int) (MIN_FLING_VELOCITY * density);
        minSnapVelocity = (int) (MIN_SNAP_VELOCITY * density);

        // Only AUTO is raised to YES; a value set in the layout stays.
        if (getImportantForAccessibility() == View.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    /**
     * Finds the page indicator in the given parent, by the id the layout gave.
     */
    public void initParentViews(View parent) {
        if (pageIndicatorViewId > -1) {
            pageIndicator = parent.findViewById(pageIndicatorViewId);
        }
        // T can be any View, so the marker calls are made only for a PageIndicator.
        if (pageIndicator instanceof PageIndicator) {
            ((PageIndicator) pageIndicator).setMarkersCount(getChildCount());
        }
    }

    public T getPageIndicator() {
        return pageIndicator;
    }

    /**
     * Returns the index of the currently displayed page. When in free scroll mode, this is the
     * page that the user was on before entering free scroll mode.
     */
    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Returns the page that is being scrolled to, or the current page when none.
     */
    public int getNextPage() {
        return (nextPage != INVALID_PAGE) ? nextPage : currentPage;
    }

    public int getPageCount() {
        return getChildCount();
    }

    public View getPageAt(int index) {
        return getChildAt(index);
    }

    /**
     * Maps a child index to a page index; pages are in child order unless a subclass says
     * otherwise.
     */
    protected int indexToPage(int index) {
        return index;
    }

    protected int getViewportWidth() {
        return viewportRect.width();
    }

    public int getViewportOffsetX() {
        // After a full onMeasure the viewport is the measured size, so this is 0 there.
        return (getMeasuredWidth() - getViewportWidth()) / 2;
    }

    /**
     * The left edge of the page in the view's own layout, without the viewport offset.
     */
    public int getChildOffset(int index) {
        // An index out of range gives 0 rather than throwing.
        if (index < 0 || index > getChildCount() - 1) {
            return 0;
        }
        return getPageAt(index).getLeft() - getViewportOffsetX();
    }

    /**
     * Updates the scroll of the current page immediately to its final scroll position. We use
     * this in CustomizePagedView to allow tabs to share the same PagedView while resetting the
     * scroll of the previous tab page.
     */
    protected void updateCurrentPageScroll() {
        // If the current page is invalid, just reset the scroll position to zero
        int newX = 0;
        if (0 <= currentPage && currentPage < getPageCount()) {
            newX = getScrollForPage(currentPage);
        }
        scrollTo(newX, 0);
        // The scroller is lined up with the new scroll and stopped, so computeScroll does not move
        // the view again and nextPage is cleared.
        scroller.startScroll(getScrollX(), 0, newX - getScrollX(), 0);
        forceFinishScroller(true);
    }

    protected void abortScrollerAnimation(boolean resetNextPage) {
        scroller.abortAnimation();
        // We need to clean up the next page here to avoid computeScrollHelper from
        // updating current page on the pass.
        if (resetNextPage) {
            nextPage = INVALID_PAGE;
        }
    }

    protected void forceFinishScroller(boolean resetNextPage) {
        scroller.forceFinished(true);
        // We need to clean up the next page here to avoid computeScrollHelper from
        // updating current page on the pass.
        if (resetNextPage) {
            nextPage = INVALID_PAGE;
        }
    }

    /**
     * With 3 pages, 5 becomes 2 and -1 becomes 0; with no pages the result is 0, not -1.
     */
    public int validateNewPage(int newPage) {
        // Ensure that it is clamped by the actual set of children in all cases
        return Math.max(0, Math.min(newPage, getPageCount() - 1));
    }

    /**
     * Sets the current page at once, without animation.
     */
    public void setCurrentPage(int currentPage) {
        if (!scroller.isFinished()) {
            // nextPage is cleared so an ending scroll cannot override the page set here.
            abortScrollerAnimation(true);
        }
        // don't introduce any checks like currentPage == currentPage here-- if we change the
        // the default
        if (getChildCount() == 0) {
            return;
        }
        int prevPage = this.currentPage;
        // prevPage is kept before the change so the listener can tell whether the page really
        // switched.
        this.currentPage = validateNewPage(currentPage);
        updateCurrentPageScroll();
        notifyPageSwitchListener(prevPage);
        invalidate();
    }

    /**
     * Called when the current page has changed.
     */
    protected void notifyPageSwitchListener(int prevPage) {
        updatePageIndicator();
        // The indicator is always updated; the switch callbacks and page loading run only on an
        // actual change.
        if (prevPage != currentPage) {
            onPageSwitched(currentPage, false);
            loadAssociatedPages(currentPage, false);
        }
    }

    /**
     * Called when another page has become the current one.
     */
    public void onPageSwitched(int newPage, boolean animated) {
    }

    protected void updatePageIndicator() {
        if (pageIndicator instanceof PageIndicator) {
            ((PageIndicator) pageIndicator).setActiveMarker(getNextPage());
        }
    }

    protected void pageBeginTransition() {
        // The guard makes repeated calls send one begin until the matching end.
        if (!pageMoving) {
            pageMoving = true;
            onPageBeginTransition();
        }
    }

    protected void pageEndTransition() {
        if (pageMoving) {
            pageMoving = false;
            onPageEndTransition();
        }
    }

    public boolean isPageInTransition() {
        return pageMoving;
    }

    /**
     * Called when the page starts moving as part of the scroll. Subclasses can override this to
     * provide custom behavior during animation.
     */
    protected void onPageBeginTransition() {
    }

    /**
     * Called when the page ends moving as part of the scroll. Subclasses can override this to
     * provide custom behavior during animation.
     */
    protected void onPageEndTransition() {
        // A subclass that overrides this without calling super loses onPageSettled.
        onPageSettled(currentPage);
    }

    /**
     * Called when the pages have come to rest on the given page.
     */
    public void onPageSettled(int page) {
    }

    /**
     * Called as the pages scroll, with how far the view has scrolled from the first page to the
     * last (0 to 1).
     */
    protected void onScrollProgress(float progress) {
    }

    public int getUnboundedScrollX() {
        return unboundedScrollX;
    }

    @Override
    public void scrollBy(int x, int y) {
        scrollTo(getUnboundedScrollX() + x, getScrollY() + y);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Stored before clamping, so scrollBy and the snap deltas work from where the finger is,
        // including the over-scroll.
        unboundedScrollX = x;

        // In RTL the first page is at maxScrollX, so the ends are swapped.
        boolean isXBeforeFirstPage = isRtl ? (x > maxScrollX) : (x < 0);
        boolean isXAfterLastPage = isRtl ? (x < 0) : (x > maxScrollX);
        if (isXBeforeFirstPage) {
            super.scrollTo(isRtl ? maxScrollX : 0, y);
            if (allowOverScroll) {
                wasInOverscroll = true;
                if (isRtl) {
                    // In RTL the amount past the first page is x - maxScrollX, positive when past
                    // it.
                    overScroll(x - maxScrollX);
                } else {
                    overScroll(x);
                }
            }
        } else if (isXAfterLastPage) {
            super.scrollTo(isRtl ? 0 : maxScrollX, y);
            if (allowOverScroll) {
                wasInOverscroll = true;
                if (isRtl) {
                    overScroll(x);
                } else {
                    overScroll(x - maxScrollX);
                }
            }
        } else {
            // Back in range after an over-scroll: overScroll(0) runs once to reset its effect.
            if (wasInOverscroll) {
                overScroll(0);
                wasInOverscroll = false;
            }
            overScrollX = 0;
            super.scrollTo(x, y);
        }
    }

    /**
     * Lets the edge page follow the finger past the end by a damped amount.
     */
    protected void overScroll(float amount) {
        int width = getViewportWidth();
        if (width <= 0) {
            return;
        }
        float f = amount / width;
        if (f == 0) {
            overScrollX = 0;
        } else {
            // Squares the share of the width past the end, keeping its sign and capping it at 1. A
            // pull of half the width gives 0.25, so a 1000 px viewport moves 0.14 × 0.25 × 1000 =
            // 35 px; the most it ever moves is 14% of the width.
            f = f / (Math.abs(f)) * (float) Math.pow(Math.min(Math.abs(f), 1f), 2);
            overScrollX = Math.round(0.14f * f * width);
        }
        // A negative amount anchors at the scroll-0 end and a positive one at maxScrollX.
        int bound = amount < 0 ? 0 : maxScrollX;
        if (isRtl) {
            bound = amount < 0 ? 0 : maxScrollX;
        }
        super.scrollTo(bound + overScrollX, getScrollY());
        invalidate();
    }

    public void setAllowOverScroll(boolean enable) {
        allowOverScroll = enable;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (pageIndicator instanceof PageIndicator) {
            ((PageIndicator) pageIndicator).setScroll(l, maxScrollX);
        }
        if (maxScrollX > 0) {
            // Scroll as a share of the full range: l = 540 with maxScrollX = 2160 gives 0.25.
            // Skipped with one page, where maxScrollX is 0.
            onScrollProgress(Math.max(0f, Math.min(1f, (float) l / maxScrollX)));
        }
        if (fadeInAdjacentScreens) {
            updateAdjacentPagesAlpha(l);
        }
    }

    /**
     * The pages that are not the current one get more transparent the further they are from the
     * middle of the viewport.
     */
    protected void updateAdjacentPagesAlpha(int scrollX) {
        int screenCenter = scrollX + getViewportWidth() / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getPageAt(i);
            if (child != null) {
                float scrollProgress = getPageScrollProgress(screenCenter, i, child);
                // A page centred in the viewport is opaque; one a full page away is transparent.
                child.setAlpha(1 - Math.abs(scrollProgress));
            }
        }
    }

    /**
     * Returns true if the scroll moved (the scroller had more to do).
     */
    protected boolean computeScrollHelper() {
        return computeScrollHelper(true);
    }

    protected boolean computeScrollHelper(boolean shouldInvalidate) {
        // True while the scroller still animates; the page switch is committed only on the first
        // pass after it ends.
        if (scroller.computeScrollOffset()) {
            // Don't bother scrolling if the page does not need to be moved
            if (getUnboundedScrollX() != scroller.getCurrX()
                    || getScrollY() != scroller.getCurrY()) {
                scrollTo(scroller.getCurrX(), scroller.getCurrY());
            }
            if (shouldInvalidate) {
                invalidate();
            }
            return true;
        } else if (nextPage != INVALID_PAGE && shouldInvalidate) {
            // Sent before currentPage changes, because the event is sent only while currentPage
            // and the next page differ.
            sendScrollAccessibilityEvent();

            int prevPage = currentPage;
            currentPage = validateNewPage(nextPage);
            nextPage = INVALID_PAGE;
            notifyPageSwitchListener(prevPage);

            // We don't want to trigger a page end moving unless the page has settled
            // and the user has stopped scrolling
            if (touchState == TOUCH_STATE_REST) {
                pageEndTransition();
            }

            if (canAnnouncePageDescription()) {
                announcePageForAccessibility();
            }
        }
        return false;
    }

    @Override
    public void computeScroll() {
        computeScrollHelper();
    }

    public void announcePageForAccessibility() {
        if (isAccessibilityEnabled()) {
            // Notify the user when the page changes
            announceForAccessibility(getCurrentPageDescription());
        }
    }

    protected boolean canAnnouncePageDescription() {
        return true;
    }

    public boolean isAccessibilityEnabled() {
        android.view.accessibility.AccessibilityManager am =
                (android.view.accessibility.AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        return am != null && am.isEnabled();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // We measure the dimensions of the PagedView to be larger than the pages so that when we
        // zoom out (and scale down), the view is still contained in the parent
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // An UNSPECIFIED side has no size to fill, so the pages are not measured.
        if (widthMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // Return early if we aren't given a proper dimension
        if (widthSize <= 0 || heightSize <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // The viewport is the full size of the view.
        viewportRect.set(0, 0, widthSize, heightSize);

        // Pages get the view size less the insets: a 1080 px width with a 126 px right inset gives
        // 954.
        int myWidthSpec = MeasureSpec.makeMeasureSpec(
                widthSize - insets.left - insets.right, MeasureSpec.EXACTLY);
        int myHeightSpec = MeasureSpec.makeMeasureSpec(
                heightSize - insets.top - insets.bottom, MeasureSpec.EXACTLY);

        // measureChildren takes accounts for content padding, we only need to care about extra
        // space due to insets.
        measureChildren(myWidthSpec, myHeightSpec);
        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * The gap between two pages: the page spacing, and at least the side padding, so that a page
     * does not show at the side of its neighbour.
     */
    protected int getEffectivePageSpacing() {
        // With spacing 0 and 40 px of padding on each side, the gap is 80 px.
        return Math.max(pageSpacing, getPaddingLeft() + getPaddingRight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        final int childCount = getChildCount();

        boolean pageScrollChanged = false;
        // A new array starts at 0, so a changed child count always counts as a scroll change.
        if (pageScrolls == null || childCount != pageScrolls.length) {
            pageScrolls = new int[childCount];
            pageScrollChanged = true;
        }

        // pageScrolls is already empty here, so getScrollForPage returns 0 for every page.
        if (childCount == 0) {
            return;
        }

        if (getPageScrolls(pageScrolls, true)) {
            pageScrollChanged = true;
        }

        final LayoutTransition transition = getLayoutTransition();
        // If the transition is running defer updating max scroll, as some empty pages could
        // still be present, and a max scroll change could cause sudden jumps in scroll.
        if (transition != null && transition.isRunning()) {
            // The listener removes itself once no transition runs and only then sets maxScrollX.
            transition.addTransitionListener(new LayoutTransition.TransitionListener() {
                @Override
                public void startTransition(LayoutTransition transition, ViewGroup container,
                                            View view, int transitionType) {
                }

                @Override
                public void endTransition(LayoutTransition transition, ViewGroup container,
                                          View view, int transitionType) {
                    // Wait until all transitions are complete.
                    if (!transition.isRunning()) {
                        transition.removeTransitionListener(this);
                        updateMaxScrollX();
                    }
                }
            });
        } else {
            updateMaxScrollX();
        }

        // currentPage is checked against the child count because it may have been set before the
        // pages existed.
        if (firstLayout && currentPage >= 0 && currentPage < childCount) {
            updateCurrentPageScroll();
            firstLayout = false;
        }

        // relayout() does not set this flag, so a subclass has to set it before laying out.
        if (relayoutPending) {
            relayoutPending = false;
            updateCurrentPageScroll();
        } else if (scroller.isFinished() && pageScrollChanged) {
            setCurrentPage(getNextPage());
        }
    }

    /**
     * Lays the pages out side by side (when layoutChildren) and writes the scroll of each page.
     * Returns whether any page scroll changed.
     */
    protected boolean getPageScrolls(int[] outPageScrolls, boolean layoutChildren) {
        final int childCount = getChildCount();

        final int startIndex = isRtl ? childCount - 1 : 0;
        final int endIndex = isRtl ? -1 : childCount;
        final int delta = isRtl ? -1 : 1;

        // Centre of the space between the insets and padding: height 1920 with insets of 72 at the
        // top and 144 at the bottom and no padding gives 924.
        final int verticalCenter = (getPaddingTop() + getMeasuredHeight() + insets.top
                - insets.bottom - getPaddingBottom()) / 2;

        final int scrollOffsetLeft = insets.left + getPaddingLeft();
        final int spacing = getEffectivePageSpacing();
        boolean pageScrollChanged = false;

        // In RTL the last child is laid out first, at the left.
        for (int i = startIndex, childLeft = scrollOffsetLeft; i != endIndex; i += delta) {
            final View child = getPageAt(i);
            // A gone page takes no room, and its entry keeps its earlier value (0 in a new array).
            if (child.getVisibility() == GONE) {
                continue;
            }
            final int childTop = verticalCenter - child.getMeasuredHeight() / 2;
            final int childWidth = child.getMeasuredWidth();

            if (layoutChildren) {
                final int childHeight = child.getMeasuredHeight();
                child.layout(childLeft, childTop,
                        childLeft + child.getMeasuredWidth(), childTop + childHeight);
            }

            // Scroll relative to the leftmost page: 1000 px pages with no spacing give 0, 1000,
            // 2000.
            final int pageScroll = childLeft - scrollOffsetLeft;
            if (outPageScrolls[i] != pageScroll) {
                pageScrollChanged = true;
                outPageScrolls[i] = pageScroll;
            }

            childLeft += childWidth + spacing;
        }
        return pageScrollChanged;
    }

    /**
     * Lays the pages out again and puts the scroll back on the current page.
     */
    public void relayout() {
        requestLayout();
    }

    protected void updateMaxScrollX() {
        maxScrollX = computeMaxScrollX();
    }

    protected int computeMaxScrollX() {
        int childCount = getChildCount();
        if (childCount > 0) {
            // The page with the largest scroll is the last one in LTR and page 0 in RTL.
            final int index = isRtl ? 0 : childCount - 1;
            return getScrollForPage(index);
        } else {
            return 0;
        }
    }

    public int getScrollForPage(int index) {
        // Out of range, or before the first layout, this gives 0.
        if (pageScrolls == null || index >= pageScrolls.length || index < 0) {
            return 0;
        } else {
            return pageScrolls[index];
        }
    }

    /**
     * How far the page is from the middle of the viewport, from -1 (a page to the left) to 1 (a
     * page to the right).
     */
    public float getPageScrollProgress(int screenCenter, int page, View v) {
        final int halfScreenSize = getViewportWidth() / 2;

        // How far the viewport centre is from this page's centre, in pixels; negative when left of
        // it.
        int delta = screenCenter - (getScrollForPage(page) + halfScreenSize);
        int count = getChildCount();

        final int totalDistance;

        int adjacentPage = page + 1;
        // The page the viewport centre is moving towards sets the distance for a full step.
        if ((delta < 0 && !isRtl) || (delta > 0 && isRtl)) {
            adjacentPage = page - 1;
        }

        if (adjacentPage < 0 || adjacentPage > count - 1) {
            // At either end there is no neighbour, so one page width plus the spacing is taken.
            totalDistance = v.getMeasuredWidth() + getEffectivePageSpacing();
        } else {
            totalDistance = Math.abs(getScrollForPage(adjacentPage) - getScrollForPage(page));
        }
        if (totalDistance == 0) {
            return 0;
        }

        // With the page at scroll 1000 in a 1000 px viewport and the centre at 1750, delta is 250;
        // the next page at 2000 gives a distance of 1000, so the progress is 0.25.
        float scrollProgress = delta / (totalDistance * 1.0f);
        scrollProgress = Math.min(scrollProgress, MAX_SCROLL_PROGRESS);
        scrollProgress = Math.max(scrollProgress, -MAX_SCROLL_PROGRESS);
        return scrollProgress;
    }

    /**
     * Writes the first and the last page that are at least partly in the viewport into range.
     */
    public void getVisiblePages(int[] range) {
        final int count = getChildCount();
        range[0] = -1;
        range[1] = -1;
        if (count <= 0) {
            return;
        }
        int viewportLeft = getScrollX();
        int viewportRight = viewportLeft + getViewportWidth();
        for (int i = 0; i < count; i++) {
            View page = getPageAt(i);
            if (page == null) {
                continue;
            }
            // Translation and scale are included so pages moved by animations are seen where they
            // are drawn.
            float left = page.getLeft() + page.getTranslationX();
            float right = left + page.getMeasuredWidth() * page.getScaleX();
            if (right > viewportLeft && left < viewportRight) {
                if (range[0] < 0) {
                    range[0] = i;
                }
                range[1] = i;
            }
        }
        // When no page overlaps the viewport, the current page counts as the whole range.
        if (range[0] < 0) {
            range[0] = range[1] = currentPage;
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Update the page indicator, we don't update the page indicator as we add/remove pages
        if (pageIndicator instanceof PageIndicator) {
            ((PageIndicator) pageIndicator).setMarkersCount(getChildCount());
        }
        // This ensures that when children are added, they get the correct transforms / alphas
        // in accordance with any scroll effects.
        invalidate();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Keeps currentPage in range after the removal; with no pages left it becomes 0.
        currentPage = validateNewPage(currentPage);
        if (pageIndicator instanceof PageIndicator) {
            ((PageIndicator) pageIndicator).setMarkersCount(getChildCount());
        }
        invalidate();
    }

    @Override
    public void removeView(View v) {
        // XXX: We should find a better way to hook into this before the view
        // gets removed form its parent...
        removeMarkerForView(indexOfChild(v));
        // The marker count is set before the removal, so it is the child count less one.
        super.removeView(v);
    }

    @Override
    public void removeViewInLayout(View v) {
        removeMarkerForView(indexOfChild(v));
        super.removeViewInLayout(v);
    }

    @Override
    public void removeViewAt(int index) {
        removeMarkerForView(index);
        super.removeViewAt(index);
    }

    @Override
    public void removeAllViewsInLayout() {
        super.removeAllViewsInLayout();
        if (pageIndicator instanceof PageIndicator) {
            ((PageIndicator) pageIndicator).setMarkersCount(0);
        }
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        if (pageIndicator instanceof PageIndicator) {
            ((PageIndicator) pageIndicator).setMarkersCount(0);
        }
    }

    private void removeMarkerForView(int index) {
        // index is -1 for a view that is not a child, and then nothing changes.
        if (pageIndicator instanceof PageIndicator && index >= 0) {
            ((PageIndicator) pageIndicator).setMarkersCount(Math.max(0, getChildCount() - 1));
        }
    }

    // ---- content that is built page by page ----

    /**
     * A page whose item views can be counted and cleared, as the pages of the app picker.
     */
    public interface PagedChildContainer {
        void clearViews();

        int getItemCount();
    }

    public boolean isDataReady() {
        return isDataReady;
    }

    public void setDataIsReady() {
        isDataReady = true;
    }

    /**
     * Builds the pages; subclasses that page their data override it.
     */
    public void syncPages() {
    }

    /**
     * Fills a page with its items.
     */
    public void syncPageItems(int page, boolean immediate) {
    }

    /**
     * The first page to keep loaded around the given one.
     */
    protected int getPageNearLowerBound(int page) {
        // Pages are loaded from the one before to the one after the given page.
        return Math.max(0, page - 1);
    }

    /**
     * The last page to keep loaded around the given one.
     */
    protected int getPageNearUpperBound(int page) {
        final int count = getChildCount();
        // With no children this gives -1, so no page falls in the range.
        return Math.min(page + 1, count - 1);
    }

    /**
     * Fills the pages around the given one that still need their items.
     */
    protected void loadAssociatedPages(int page, boolean immediateAndOnly) {
        // Before the data is ready, or while content cannot be refreshed, no page is filled.
        if (!isDataReady || !contentIsRefreshable) {
            return;
        }
        final int count = getChildCount();
        if (page < count) {
            // Grows the flags with true, so pages added since the last rebuild count as needing
            // their items.
            while (dirtyPageContent.size() < count) {
                dirtyPageContent.add(true);
            }
            int lowerPageBound = getPageNearLowerBound(page);
            int upperPageBound = getPageNearUpperBound(page);
            for (int i = 0; i < count; ++i) {
                // With immediateAndOnly only the given page is filled, and it is filled at once.
                if ((i != page) && immediateAndOnly) {
                    continue;
                }
                if (lowerPageBound <= i && i <= upperPageBound) {
                    if (dirtyPageContent.get(i)) {
                        syncPageItems(i, (i == page) && immediateAndOnly);
                        dirtyPageContent.set(i, false);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the pages from the data and fills the ones around the current page.
     */
    public void invalidatePageData() {
        invalidatePageData(-1, false);
    }

    public void invalidatePageData(int currentPage, boolean immediateAndOnly) {
        if (!isDataReady) {
            return;
        }
        if (contentIsRefreshable) {
            // Force all scrolling-related behavior to end
            forceFinishScroller(true);

            // Update all the pages
            syncPages();

            // We must force a measure after we've loaded the pages to update the content width
            // and to determine the full scroll width
            measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));

            // Set a new page as the current page if necessary
            if (currentPage > -1) {
                // A page past the new end falls back to the last page.
                setCurrentPage(Math.min(getPageCount() - 1, currentPage));
            }

            // Mark each of the pages as dirty
            final int count = getChildCount();
            // After syncPages every page needs its items again.
            dirtyPageContent.clear();
            for (int i = 0; i < count; ++i) {
                dirtyPageContent.add(true);
            }

            // Load any pages that are necessary for the current window of views
            loadAssociatedPages(this.currentPage, immediateAndOnly);
            requestLayout();
        }
        if (isPageInTransition()) {
            // If the page is moving, then snap it to the final position to ensure we don't get
            // stuck between pages
            snapToDestination();
        }
    }

    // ---- focus and keys ----

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        int page = indexToPage(indexOfChild(child));
        // Only outside touch mode, so focus moved by keys scrolls its page into view.
        if (page >= 0 && page != getCurrentPage() && !isInTouchMode()) {
            snapToPage(page);
        }
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        int focusablePage;
        // While a scroll runs, focus goes to the page it is heading to.
        if (nextPage != INVALID_PAGE) {
            focusablePage = nextPage;
        } else {
            focusablePage = currentPage;
        }
        View v = getPageAt(focusablePage);
        if (v != null) {
            return v.requestFocus(direction, previouslyFocusedRect);
        }
        return false;
    }

    @Override
    public boolean dispatchUnhandledMove(View focused, int direction) {
        if (super.dispatchUnhandledMove(focused, direction)) {
            return true;
        }

        // In RTL the next page is on the left, so the keys swap.
        if (isRtl) {
            if (direction == View.FOCUS_LEFT) {
                direction = View.FOCUS_RIGHT;
            } else if (direction == View.FOCUS_RIGHT) {
                direction = View.FOCUS_LEFT;
            }
        }
        if (direction == View.FOCUS_LEFT) {
            if (getCurrentPage() > 0) {
                snapToPage(getCurrentPage() - 1);
                return true;
            }
        } else if (direction == View.FOCUS_RIGHT) {
            if (getCurrentPage() < getPageCount() - 1) {
                snapToPage(getCurrentPage() + 1);
                return true;
            }
        }
        return false;
    }

    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        // When descendants are blocked, no page offers focus.
        if (getDescendantFocusability() == FOCUS_BLOCK_DESCENDANTS) {
            return;
        }

        // Only the current page, and the one the move goes to, take part.
        if (currentPage >= 0 && currentPage < getPageCount()) {
            getPageAt(currentPage).addFocusables(views, direction, focusableMode);
        }
        // The neighbour in the direction of the move is added so focus can go past the page edge.
        if (direction == View.FOCUS_LEFT) {
            if (currentPage > 0) {
                getPageAt(currentPage - 1).addFocusables(views, direction, focusableMode);
            }
        } else if (direction == View.FOCUS_RIGHT) {
            if (currentPage < getPageCount() - 1) {
                getPageAt(currentPage + 1).addFocusables(views, direction, focusableMode);
            }
        }
    }

    /**
     * If one of our descendant views decides that it could be focused now, only pass that along
     * if it's on the current page.
     */
    @Override
    public void focusableViewAvailable(View focused) {
        View current = getPageAt(currentPage);
        View v = focused;
        // Walks up from the focused view; it is passed on only if the current page is found before
        // this view or the root.
        while (true) {
            if (v == current) {
                super.focusableViewAvailable(focused);
                return;
            }
            if (v == this) {
                return;
            }
            ViewParent parent = v.getParent();
            if (parent instanceof View) {
                v = (View) v.getParent();
            } else {
                return;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only Ctrl with the arrows or page keys turns pages; other keys go to the default
        // handling.
        if (event.isCtrlPressed()) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_PAGE_UP) {
                return scrollLeft();
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_PAGE_DOWN) {
                return scrollRight();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        if ((event.getSource() & InputDevice.SOURCE_CLASS_POINTER) != 0) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_SCROLL: {
                    // Handle mouse (or ext. device) by shifting the page depending on the scroll
                    final float vscroll;
                    final float hscroll;
                    // With Shift the vertical wheel is read as a sideways scroll.
                    if ((event.getMetaState() & KeyEvent.META_SHIFT_ON) != 0) {
                        vscroll = 0;
                        hscroll = event.getAxisValue(MotionEvent.AXIS_VSCROLL);
                    } else {
                        // Negated so that turning the wheel down, which reads negative, counts as
                        // forward.
                        vscroll = -event.getAxisValue(MotionEvent.AXIS_VSCROLL);
                        hscroll = event.getAxisValue(MotionEvent.AXIS_HSCROLL);
                    }
                    if (hscroll != 0 || vscroll != 0) {
                        // In RTL a negative scroll goes to the next page.
                        boolean isForwardScroll = isRtl ? (hscroll < 0 || vscroll < 0)
                                : (hscroll > 0 || vscroll > 0);
                        if (isForwardScroll) {
                            scrollRight();
                        } else {
                            scrollLeft();
                        }
                        return true;
                    }
                }
            }
        }
        return super.onGenericMotionEvent(event);
    }

    // ---- touch ----

    /**
     * Return true if a tap at (x, y) should trigger a flip to the previous page.
     */
    protected boolean hitsPreviousPage(float x, float y) {
        if (isRtl) {
            // The tap zone for a page flip is the padding plus the page spacing at that edge.
            return (x > (getViewportOffsetX() + getViewportWidth() - getPaddingRight() - pageSpacing));
        }
        return (x < getViewportOffsetX() + getPaddingLeft() + pageSpacing);
    }

    /**
     * Return true if a tap at (x, y) should trigger a flip to the next page.
     */
    protected boolean hitsNextPage(float x, float y) {
        if (isRtl) {
            return (x < getViewportOffsetX() + getPaddingLeft() + pageSpacing);
        }
        return (x > (getViewportOffsetX() + getViewportWidth() - getPaddingRight() - pageSpacing));
    }

    public boolean isTouchPointInViewportWithBuffer(int x, int y) {
        // Half the viewport width is added on each side but nothing above or below: a 1080 px
        // viewport takes x from -540 to 1620.
        int bufferX = viewportRect.width() / 2;
        return x > viewportRect.left - bufferX && x < viewportRect.right + bufferX
                && y > viewportRect.top && y < viewportRect.bottom;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        /*
         * This method JUST determines whether we want to intercept the motion.
         * If we return true, onTouchEvent will be called and we do the actual
         * scrolling there.
         */
        acquireVelocityTrackerAndAddMovement(ev);

        // Skip touch handling if there are no pages to swipe
        if (getChildCount() <= 0) {
            return super.onInterceptTouchEvent(ev);
        }

        /*
         * Shortcut the most recurring case: the user is in the dragging
         * state and he is moving his finger.  We want to intercept this
         * motion.
         */
        final int action = ev.getAction();
        // Once dragging, every move is taken without the checks below.
        if ((action == MotionEvent.ACTION_MOVE) && (touchState == TOUCH_STATE_SCROLLING)) {
            return true;
        }

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE: {
                /*
                 * touchState == TOUCH_STATE_REST and the finger has moved:
                 * check whether the user has moved far enough from the original down touch.
                 */
                if (activePointerId != INVALID_POINTER) {
                    handleScrollEvent(ev);
                }
                // if touchState == TOUCH_STATE_REST, nothing happens here, as the view may
                // be a child that wants the touch
                break;
            }

            case MotionEvent.ACTION_DOWN: {
                final float x = ev.getX();
                final float y = ev.getY();
                // Remember location of down touch
                downX = x;
                downY = y;
                lastMotionX = x;
                lastMotionXRemainder = 0;
                totalMotionX = 0;
                // Touches start with pointer 0; later pointers matter only when this one lifts.
                activePointerId = ev.getPointerId(0);

                /*
                 * If being flinged and user touches the screen, initiate drag;
                 * otherwise don't.  scroller.isFinished should be false when
                 * being flinged.
                 */
                final int xDist = Math.abs(scroller.getFinalX() - scroller.getCurrX());
                // A scroll within a third of the slop of its end counts as finished: a slop of 24
                // px gives 8 px.
                final boolean finishedScrolling = (scroller.isFinished() || xDist < touchSlop / 3);

                if (finishedScrolling) {
                    touchState = TOUCH_STATE_REST;
                    if (!scroller.isFinished()) {
                        // The scroll was nearly done, so the page it was going to is committed
                        // now.
                        setCurrentPage(getNextPage());
                        pageEndTransition();
                    }
                } else {
                    // A touch during a scroll catches it and starts a drag, but only near the
                    // viewport.
                    if (isTouchPointInViewportWithBuffer((int) downX, (int) downY)) {
                        touchState = TOUCH_STATE_SCROLLING;
                    } else {
                        touchState = TOUCH_STATE_REST;
                    }
                }
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                resetTouchState();
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // The velocity tracker is released, so speed is measured from the next event only.
                onSecondaryPointerUp(ev);
                releaseVelocityTracker();
                break;
        }

        /*
         * The only time we want to intercept motion events is if we are in the
         * drag mode.
         */
        return touchState != TOUCH_STATE_REST;
    }

    /**
     * Starts the page scroll once the finger has moved far enough sideways.
     */
    public void handleScrollEvent(MotionEvent ev) {
        determineScrollingStart(ev, 1.0f);
    }

    /*
     * Determines if we should change the touch state to start scrolling after the
     * user moves their touch point too far.
     */
    protected void determineScrollingStart(MotionEvent ev, float touchSlopScale) {
        // Disallow scrolling if we don't have a valid pointer index
        final int pointerIndex = ev.findPointerIndex(activePointerId);
        if (pointerIndex == -1) {
            return;
        }

        // Disallow scrolling if we started the gesture from outside the viewport
        final float x = ev.getX(pointerIndex);
        final float y = ev.getY(pointerIndex);
        if (!isTouchPointInViewportWithBuffer((int) x, (int) y)) {
            return;
        }

        // lastMotionX is still the down position here, so this is the sideways travel since the
        // touch began.
        final int xDiff = (int) Math.abs(x - lastMotionX);

        // A scale below 1 starts the scroll sooner; 1 uses the system paging slop.
        final int slop = Math.round(touchSlopScale * touchSlop);
        boolean xMoved = xDiff > slop;

        if (xMoved) {
            // Scroll if the user moved far enough along the X axis
            touchState = TOUCH_STATE_SCROLLING;
            // The travel up to the slop counts towards the fling check.
            totalMotionX += Math.abs(lastMotionX - x);
            lastMotionX = x;
            lastMotionXRemainder = 0;
            onScrollInteractionBegin();
            pageBeginTransition();
            // Stop listening for things like pinches.
            requestDisallowInterceptTouchEvent(true);
        }
    }

    protected void cancelCurrentPageLongPress() {
        // Try canceling the long press. It could also have been scheduled
        // by a distant descendant, so use the allowLongPress flag to block
        // everything
        final View currentPage = getPageAt(this.currentPage);
        if (currentPage != null) {
            currentPage.cancelLongPress();
        }
    }

    /**
     * Called when the user starts or stops a scroll interaction.
     */
    protected void onScrollInteractionBegin() {
        // A long press on the page cannot begin once the pages scroll.
        cancelCurrentPageLongPress();
    }

    protected void onScrollInteractionEnd() {
    }

    protected boolean shouldFlingForVelocity(int velocityX) {
        // Checked on both signs, with the density-scaled threshold.
        return Math.abs(velocityX) > flingThresholdVelocity;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The result is not used; this always returns true below.
        super.onTouchEvent(ev);

        // Skip touch handling if there are no pages to swipe
        if (getChildCount() <= 0) {
            return super.onTouchEvent(ev);
        }

        acquireVelocityTrackerAndAddMovement(ev);

        final int action = ev.getAction();

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                /*
                 * If being flinged and user touches, stop the fling. isFinished
                 * will be false if being flinged.
                 */
                if (!scroller.isFinished()) {
                    // nextPage is kept so getNextPage and the indicator still point at the page it
                    // was going to.
                    abortScrollerAnimation(false);
                }

                // Remember where the motion event started
                downX = lastMotionX = ev.getX();
                downY = ev.getY();
                lastMotionXRemainder = 0;
                totalMotionX = 0;
                activePointerId = ev.getPointerId(0);

                // Set when onInterceptTouchEvent caught a moving page, so the drag starts at once.
                if (touchState == TOUCH_STATE_SCROLLING) {
                    onScrollInteractionBegin();
                    pageBeginTransition();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (touchState == TOUCH_STATE_SCROLLING) {
                    // Scroll to follow the motion event
                    final int pointerIndex = ev.findPointerIndex(activePointerId);

                    if (pointerIndex == -1) {
                        // The active pointer is not in this event; the touch is still taken.
                        return true;
                    }

                    final float x = ev.getX(pointerIndex);
                    // Moving from x = 100 with 0.6 left over to x = 98.9 gives 1.7: the view
                    // scrolls 1 px and 0.7 carries on.
                    final float deltaX = lastMotionX + lastMotionXRemainder - x;

                    totalMotionX += Math.abs(deltaX);

                    // Only scroll and update lastMotionX if we have moved some discrete amount.
                    // We keep the remainder because we are actually testing if we've moved from
                    // the last scrolled position (which is discrete).
                    if (Math.abs(deltaX) >= 1.0f) {
                        // Goes through scrollTo, so the drag can over-scroll past the first and
                        // last pages.
                        scrollBy((int) deltaX, 0);
                        lastMotionX = x;
                        lastMotionXRemainder = deltaX - (int) deltaX;
                    } else {
                        awakenScrollBars();
                    }
                } else {
                    handleScrollEvent(ev);
                }
                break;

            case MotionEvent.ACTION_UP:
                if (touchState == TOUCH_STATE_SCROLLING) {
                    final int activePointerId = this.activePointerId;
                    // If the active pointer is gone, index 0 is used instead of -1.
                    final int pointerIndex = Math.max(0, ev.findPointerIndex(activePointerId));
                    final float x = ev.getX(pointerIndex);
                    final VelocityTracker velocityTracker = this.velocityTracker;
                    // Pixels per second, capped at the system maximum fling speed.
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                    int velocityX = (int) velocityTracker.getXVelocity(activePointerId);
                    final int deltaX = (int) (x - downX);
                    View page = getPageAt(currentPage);
                    final int pageWidth = page != null ? page.getMeasuredWidth() : getViewportWidth();
                    // With a 1000 px page, more than 400 px of drag turns the page without a
                    // fling.
                    boolean isSignificantMove = Math.abs(deltaX) > pageWidth * SIGNIFICANT_MOVE_THRESHOLD;

                    totalMotionX += Math.abs(lastMotionX + lastMotionXRemainder - x);
                    // A fast but tiny move is not a fling; at density 1 the speed must pass 500
                    // px/s.
                    boolean isFling = totalMotionX > touchSlop && shouldFlingForVelocity(velocityX);

                    // In the case that the page is moved far to one direction and then is flung
                    // in the opposite direction, we use a threshold to determine whether we should
                    // just return to the starting page, or if we should skip one further.
                    boolean returnToOriginalPage = false;
                    // With a 1000 px page, a drag of 400 px left then flung right stays on the
                    // page it started from.
                    if (Math.abs(deltaX) > pageWidth * RETURN_TO_ORIGINAL_PAGE_THRESHOLD
                            && Math.signum(velocityX) != Math.signum(deltaX) && isFling) {
                        returnToOriginalPage = true;
                    }

                    int finalPage;
                    // We give flings precedence over large moves, which is why we short-circuit
                    // our test for a large move if a fling has been registered. That is, a large
                    // move to the left and fling to the right will register as a fling to the
                    // right.
                    boolean isDeltaXLeft = isRtl ? deltaX > 0 : deltaX < 0;
                    boolean isVelocityXLeft = isRtl ? velocityX > 0 : velocityX < 0;
                    // At the first or last page these fail and the view snaps back to the nearest
                    // page.
                    if (((isSignificantMove && !isDeltaXLeft && !isFling)
                            || (isFling && !isVelocityXLeft)) && currentPage > 0) {
                        finalPage = returnToOriginalPage ? currentPage : currentPage - 1;
                        snapToPageWithVelocity(finalPage, velocityX);
                    } else if (((isSignificantMove && isDeltaXLeft && !isFling)
                            || (isFling && isVelocityXLeft)) && currentPage < getChildCount() - 1) {
                        finalPage = returnToOriginalPage ? currentPage : currentPage + 1;
                        snapToPageWithVelocity(finalPage, velocityX);
                    } else {
                        snapToDestination();
                    }
                    onScrollInteractionEnd();
                } else if (touchState == TOUCH_STATE_PREV_PAGE) {
                    // at this point we have not moved beyond the touch slop
                    // (otherwise touchState would be TOUCH_STATE_SCROLLING), so
                    // we can just page
                    int nextPage = Math.max(0, currentPage - 1);
                    if (nextPage != currentPage) {
                        snapToPage(nextPage);
                    } else {
                        snapToDestination();
                    }
                } else if (touchState == TOUCH_STATE_NEXT_PAGE) {
                    // at this point we have not moved beyond the touch slop
                    // (otherwise touchState would be TOUCH_STATE_SCROLLING), so
                    // we can just page
                    int nextPage = Math.min(getChildCount() - 1, currentPage + 1);
                    if (nextPage != currentPage) {
                        snapToPage(nextPage);
                    } else {
                        snapToDestination();
                    }
                } else {
                    // Reached when the touch never became a drag or an edge tap.
                    onUnhandledTap(ev);
                }

                // End any intermediate reordering states
                resetTouchState();
                break;

            case MotionEvent.ACTION_CANCEL:
                if (touchState == TOUCH_STATE_SCROLLING) {
                    snapToDestination();
                    onScrollInteractionEnd();
                }
                resetTouchState();
                break;

            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                releaseVelocityTracker();
                break;
        }

        return true;
    }

    protected void resetTouchState() {
        // The tracker is freed on every gesture end; the next event gets a new one.
        releaseVelocityTracker();
        touchState = TOUCH_STATE_REST;
        activePointerId = INVALID_POINTER;
    }

    /**
     * Called when a tap ends without a scroll.
     */
    protected void onUnhandledTap(MotionEvent ev) {
    }

    protected void acquireVelocityTrackerAndAddMovement(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    protected void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    protected void onSecondaryPointerUp(MotionEvent ev) {
        final int pointerIndex = ev.getActionIndex();
        final int pointerId = ev.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            // This was our active pointer going up. Choose a new
            // active pointer and adjust accordingly.
            // TODO: Make this decision more intelligent.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            // downX moves to the new pointer, so the drag distance on lift is measured from it.
            lastMotionX = downX = ev.getX(newPointerIndex);
            lastMotionXRemainder = 0;
            activePointerId = ev.getPointerId(newPointerIndex);
            if (velocityTracker != null) {
                velocityTracker.clear();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseVelocityTracker();
    }

    // ---- snapping ----

    public int getPageNearestToCenterOfScreen() {
        return getPageNearestToCenterOfScreen(getScrollX());
    }

    public int getPageNearestToCenterOfScreen(int scaledScrollX) {
        // Returns -1 with no children; snapToPage turns that into page 0.
        int screenCenter = scaledScrollX + (getMeasuredWidth() / 2);
        int minDistanceFromScreenCenter = Integer.MAX_VALUE;
        int minDistanceFromScreenCenterIndex = -1;
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View layout = getPageAt(i);
            int childWidth = layout.getMeasuredWidth();
            int halfChildWidth = (childWidth / 2);
            // getChildOffset removes the viewport offset, so it is added back to compare with the
            // screen.
            int childCenter = getViewportOffsetX() + getChildOffset(i) + halfChildWidth;
            int distanceFromScreenCenter = Math.abs(childCenter - screenCenter);
            if (distanceFromScreenCenter < minDistanceFromScreenCenter) {
                minDistanceFromScreenCenter = distanceFromScreenCenter;
                minDistanceFromScreenCenterIndex = i;
            }
        }
        return minDistanceFromScreenCenterIndex;
    }

    protected void snapToDestination() {
        snapToPage(getPageNearestToCenterOfScreen(), PAGE_SNAP_ANIMATION_DURATION);
    }

    // We want the duration of the page snap animation to be influenced by the distance that
    // the screen has to travel, however, we don't want this duration to be effected in a
    // purely linear fashion. Instead, we use this method to moderate the effect that the distance
    // of travel has on the overall snap duration.
    private float distanceInfluenceForSnapDuration(float f) {
        // Takes 0..1 to about -0.233..0.233: sin((f - 0.5) × 0.15π).
        f -= 0.5f; // center the values about 0.
        f *= 0.3f * Math.PI / 2.0f;
        return (float) Math.sin(f);
    }

    protected boolean snapToPageWithVelocity(int whichPage, int velocity) {
        whichPage = validateNewPage(whichPage);
        // Half the measured width is the middle of the snap distance range.
        int halfScreenSize = getMeasuredWidth() / 2;

        final int newX = getScrollForPage(whichPage);
        int delta = newX - getUnboundedScrollX();
        int duration;

        // At density 1, a speed below 250 px/s gets the fixed snap time.
        if (Math.abs(velocity) < minFlingVelocity) {
            // If the velocity is low enough, then treat this more as an automatic page advance
            // as opposed to an apparent physical response to flinging
            return snapToPage(whichPage, PAGE_SNAP_ANIMATION_DURATION);
        }

        // Here we compute a "distance" that will be used in the computation of the overall
        // snap duration. This is a function of the actual distance that needs to be traveled;
        // we keep this value close to half screen size in order to reduce variance in snap
        // duration as a function of the distance the page needs to travel.
        float distanceRatio = Math.min(1f, 1.0f * Math.abs(delta) / (2 * halfScreenSize));
        float distance = halfScreenSize + halfScreenSize
                * distanceInfluenceForSnapDuration(distanceRatio);

        velocity = Math.abs(velocity);
        // Slow flings are raised to minSnapVelocity so the snap does not drag on.
        velocity = Math.max(minSnapVelocity, velocity);

        // we want the page's snap velocity to approximately match the velocity at which the
        // user flings, so we scale the duration by a value near to the derivative of the scroll
        // interpolator at zero, ie. 5. We use 4 to make it a little slower.
        duration = 4 * Math.round(1000 * Math.abs(distance / velocity));

        return handlePageAction(whichPage, delta, duration);
    }

    public boolean snapToPage(int whichPage) {
        return snapToPage(whichPage, PAGE_SNAP_ANIMATION_DURATION);
    }

    public boolean snapToPageImmediately(int whichPage) {
        return snapToPage(whichPage, PAGE_SNAP_ANIMATION_DURATION, true, null);
    }

    public boolean snapToPage(int whichPage, int duration) {
        return snapToPage(whichPage, duration, false, null);
    }

    public boolean snapToPage(int whichPage, int duration, TimeInterpolator interpolator) {
        return snapToPage(whichPage, duration, false, interpolator);
    }

    public boolean snapToPage(int whichPage, int duration, boolean immediate,
                              TimeInterpolator interpolator) {
        whichPage = validateNewPage(whichPage);

        int newX = getScrollForPage(whichPage);
        final int delta = newX - getUnboundedScrollX();
        return snapToPage(whichPage, delta, duration, immediate, interpolator);
    }

    /**
     * Scrolls by delta to the given page over the duration; returns whether the scroll moved.
     */
    protected boolean handlePageAction(int whichPage, int delta, int duration) {
        return snapToPage(whichPage, delta, duration, false, null);
    }

    protected boolean snapToPage(int whichPage, int delta, int duration, boolean immediate,
                                 TimeInterpolator interpolator) {
        // Before the first layout the pages have no scroll yet, so the page is set at once.
        if (firstLayout) {
            setCurrentPage(whichPage);
            return false;
        }

        whichPage = validateNewPage(whichPage);

        // Set first, so updatePageIndicator and getNextPage point at the target while the scroll
        // runs.
        nextPage = whichPage;

        awakenScrollBars(duration);
        if (immediate) {
            duration = 0;
        } else if (duration == 0) {
            // A duration of 0 without immediate means one millisecond per pixel: 1080 px takes
            // 1080 ms.
            duration = Math.abs(delta);
        }

        // An instant jump does not begin a transition here.
        if (duration != 0) {
            pageBeginTransition();
        }

        if (!scroller.isFinished()) {
            // nextPage is not reset, as it was just set to the new target.
            abortScrollerAnimation(false);
        }

        // The scroller takes its interpolator when made, so another one needs a new scroller.
        if (interpolator instanceof Interpolator) {
            scroller = new OverScroller(getContext(), (Interpolator) interpolator);
            customInterpolatorInUse = true;
        } else if (customInterpolatorInUse) {
            scroller = new OverScroller(getContext(), defaultInterpolator);
            customInterpolatorInUse = false;
        }
        // Starts from the unbounded x so a snap from an over-scroll returns from where the page is
        // drawn.
        scroller.startScroll(getUnboundedScrollX(), 0, delta, 0, duration);

        updatePageIndicator();

        // Trigger a compute() to finish switching pages if necessary
        if (immediate) {
            // With duration 0 this moves the view to the target at once.
            computeScroll();
            pageEndTransition();
        }

        invalidate();
        // False when the view is already on the page.
        return Math.abs(delta) > 0;
    }

    public boolean scrollLeft() {
        // Steps from the page already being scrolled to, so repeated presses go on from there.
        if (getNextPage() > 0) {
            snapToPage(getNextPage() - 1);
            return true;
        }
        return false;
    }

    public boolean scrollRight() {
        if (getNextPage() < getChildCount() - 1) {
            snapToPage(getNextPage() + 1);
            return true;
        }
        return false;
    }

    // ---- accessibility ----

    @Override
    public CharSequence getAccessibilityClassName() {
        // Some accessibility services have special logic for ScrollView. Since we provide same
        // accessibility info as ScrollView, inform the service to handle use the same way.
        return android.widget.ScrollView.class.getName();
    }

    /**
     * When true, forward and backward are swapped for accessibility.
     */
    protected boolean isPageOrderFlipped() {
        return false;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        final boolean pagesFlipped = isPageOrderFlipped();
        info.setScrollable(getPageCount() > 1);
        if (getCurrentPage() < getPageCount() - 1) {
            // Forward means towards the last page unless the page order is flipped.
            info.addAction(pagesFlipped ? AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD
                    : AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
        }
        if (getCurrentPage() > 0) {
            info.addAction(pagesFlipped ? AccessibilityNodeInfo.ACTION_SCROLL_FORWARD
                    : AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
        }

        // Accessibility-wise, PagedView doesn't support long click, so disabling it.
        // Besides disabling the accessibility long-click, this also prevents this view from
        // getting accessibility focus.
        info.setLongClickable(false);
        info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_LONG_CLICK);
    }

    @Override
    public void sendAccessibilityEvent(int eventType) {
        // Don't let the view send real scroll events.
        if (eventType != AccessibilityEvent.TYPE_VIEW_SCROLLED) {
            super.sendAccessibilityEvent(eventType);
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setScrollable(getPageCount() > 1);
    }

    @Override
    public boolean performAccessibilityAction(int action, Bundle arguments) {
        if (super.performAccessibilityAction(action, arguments)) {
            return true;
        }
        final boolean pagesFlipped = isPageOrderFlipped();
        switch (action) {
            case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD: {
                if (pagesFlipped ? scrollLeft() : scrollRight()) {
                    return true;
                }
            }
            break;
            case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD: {
                if (pagesFlipped ? scrollRight() : scrollLeft()) {
                    return true;
                }
            }
            break;
        }
        return false;
    }

    protected void sendScrollAccessibilityEvent() {
        if (isAccessibilityEnabled()) {
            if (currentPage != getNextPage()) {
                AccessibilityEvent ev =
                        AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_SCROLLED);
                ev.setScrollable(true);
                ev.setScrollX(getScrollX());
                ev.setScrollY(getScrollY());
                ev.setMaxScrollX(maxScrollX);
                ev.setMaxScrollY(0);

                sendAccessibilityEventUnchecked(ev);
            }
        }
    }

    protected String getCurrentPageDescription() {
        // The arguments are the page number counting from 1 and the page count.
        return getContext().getString(R.string.default_scroll_format,
                getNextPage() + 1, getChildCount());
    }

    /**
     * The scroll interpolator of the pages: a quick start that settles gently.
     */
    public static class ScrollInterpolator implements Interpolator {
        public ScrollInterpolator() {
        }

        @Override
        public float getInterpolation(float t) {
            // (t - 1)^5 + 1 gives 0 at t = 0 and 1 at t = 1, about 0.97 at t = 0.5, with a slope
            // of 5 at the start.
            t -= 1.0f;
            return t * t * t * t * t + 1;
        }
    }
}
