/*
 * Moves the wallpaper detail RecyclerView by translationY, between 0 (expanded) and minus
 * getCollapseDistance (fully collapsed). Vertical pre-scrolls from a staggered grid that sits at
 * its top are consumed to drag the view. When a gesture stops partway, an OverScroller animation
 * driven by a posted DispatchTask settles it at one end. scrollState is set on each touch down; it
 * records whether the gesture began fully collapsed, which picks the settle direction and decides
 * whether the ViewPager2 may be swiped. While a settle animation runs, it claims new touches.
 */
package com.welrovan.theme.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.welrovan.theme.store.WallpaperDetailPagerActivity;

import java.lang.ref.WeakReference;

import launcher.novel.launcher.app.v2.R;

import unnamed.BitmapUtil;
import unnamed.DispatchTask;
import unnamed.LiveEffectUtils;

/**
 * 壁纸详情 内容行为逻辑
 * Wallpaper Details Content Behavior Logic
 */
public final class WallpaperDetailScrollBehavior extends CoordinatorLayout.Behavior<RecyclerView> {
    /**
     * Pending settle task posted on the child. It is removed on the next touch down and before a
     * new one is posted, so at most one is queued.
     */
    public DispatchTask settleRunnable;
    public final int maxScrollState;
    /**
     * 0 when a gesture starts short of full collapse; maxScrollState (2) when it starts fully
     * collapsed.
     */
    public int scrollState;
    public final OverScroller scroller;
    public final Context context;
    /**
     * Weak reference to the ViewPager2 whose swiping is toggled; it must be assigned before the
     * first touch down, or onInterceptTouchEvent throws.
     */
    public WeakReference viewPagerRef;

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent,
                           RecyclerView child,
                           MotionEvent ev) {
        Log.i("测试", "WallpaperDetailScrollBehavior onInterceptTouchEvent: ");
        // While the settle animation runs, every event is intercepted, so the child does not
        // receive the touch.
        if (!this.scroller.isFinished()) {
            return true;
        } else {
            // On ACTION_DOWN, scrollState is set from the current position. Both remaining
            // branches give 0, so only a fully collapsed view counts as collapsed.
            if (ev.getAction() == 0) {
                if (child.getTranslationY() <= (float) (-this.getCollapseDistance())) {
                    this.scrollState = this.maxScrollState;
                } else if (child.getTranslationY() >= 0.0F) {
                    this.scrollState = 0;
                } else {
                    this.scrollState = 0;
                }

                WeakReference pagerRef = this.viewPagerRef;
                if (pagerRef == null) {
                    LiveEffectUtils.throwUninitialized("viewPagerWeak");
                    throw null;
                }

                ViewPager2 pager = (ViewPager2) pagerRef.get();
                if (pager != null) {
                    // Pager swiping is allowed only when the gesture did not start fully
                    // collapsed.
                    pager.setUserInputEnabled(this.scrollState == 0);
                }

                child.removeCallbacks(this.settleRunnable);
                this.settleRunnable = null;
                return false;
            }

            return false;
        }
    }

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, RecyclerView child, View dependency) {
        // Reports a change while the view is not fully collapsed or an animation is still running.
        return child.getTranslationY() > (float) (-this.getCollapseDistance()) || !this.scroller.isFinished();
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
                                             RecyclerView child,
                                             View directTargetChild,
                                             View target,
                                             int axes,
                                             int type) {
        Log.i("测试", "WallpaperDetailScrollBehavior onStartNestedScroll: " + axes);
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public final void onNestedPreScroll(CoordinatorLayout parent,
                                        RecyclerView child,
                                        View target,
                                        int dx,
                                        int dy,
                                        int[] consumed,
                                        int type) {
        Log.i("测试", "WallpaperDetailScrollBehavior onNestedPreScroll: " + dy);
        if (target instanceof RecyclerView) {
            RecyclerView.LayoutManager layoutManager = ((RecyclerView) target).getLayoutManager();
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager gridManager = (StaggeredGridLayoutManager) layoutManager;
                View firstChild = gridManager.getChildAt(0);
                // Goes on only when the list is at its top: the first laid-out child is adapter
                // position 0 and its top sits at the target's top padding, or there are no
                // children.
                if ((gridManager.getChildCount() > 0 && firstChild != null ? gridManager.getPosition(firstChild) : 0) == 0
                        && (firstChild == null || firstChild.getTop() == target.getPaddingTop())) {
                    // Drags when partly collapsed, when expanded and scrolling up (dy > 0), or
                    // when fully collapsed and scrolling down (dy < 0); in other cases the list
                    // scrolls itself.
                    if (child.getTranslationY() < 0.0F && child.getTranslationY() > (float) (-this.getCollapseDistance())
                            || child.getTranslationY() == 0.0F && dy > 0
                            || child.getTranslationY() <= (float) (-this.getCollapseDistance()) && dy < 0) {
                        // Worked example with a 500-pixel collapse distance: at -480 with dy 50,
                        // the result -530 clamps to -500; at -500 with dy -30, it becomes -470;
                        // any positive result clamps to 0.
                        float translation = child.getTranslationY() - (float) dy;
                        child.setTranslationY(translation <= 0.0F
                                ? Math.max(translation, (float) (-this.getCollapseDistance()))
                                : 0.0F);
                        // All of dy is reported as consumed even when clamping used only part of
                        // it, so the list does not scroll during the drag.
                        consumed[1] = dy;
                    }
                }
            }
        }
    }

    @Override
    public final void onStopNestedScroll(CoordinatorLayout coordinatorLayout,
                                         RecyclerView child,
                                         View target,
                                         int type) {
        Log.i("测试", "WallpaperDetailScrollBehavior onStopNestedScroll: ");
        // Settles only when stopped strictly between the two ends; at 0 or at full collapse
        // nothing is animated.
        if (child.getTranslationY() != 0.0F && child.getTranslationY() > (float) (-this.getCollapseDistance())) {
            if (this.settleRunnable != null) {
                child.removeCallbacks(this.settleRunnable);
                this.settleRunnable = null;
            }

            DispatchTask task = new DispatchTask(this, 11, child);
            this.settleRunnable = task;
            int startY;
            // A gesture that began expanded finishes collapsing: with a distance of 500 and a
            // start of -120, the delta is -500 - (-120) = -380, ending at -500. One that began
            // collapsed returns to 0 with delta -startY. Both run over 300 ms.
            if (this.scrollState == 0) {
                startY = (int) child.getTranslationY();
                this.scroller.startScroll(0, startY, 0, -this.getCollapseDistance() - startY, 300);
                // Once the scroller reports it is running, the task is posted either on the next
                // animation frame or as a plain message, as the flag decides.
                if (this.scroller.computeScrollOffset()) {
                    if (BitmapUtil.useAnimationFrame) {
                        child.postOnAnimation(task);
                    } else {
                        child.post(task);
                    }
                }
            } else {
                startY = (int) child.getTranslationY();
                this.scroller.startScroll(0, startY, 0, -startY, 300);
                if (this.scroller.computeScrollOffset()) {
                    if (BitmapUtil.useAnimationFrame) {
                        child.postOnAnimation(task);
                    } else {
                        child.post(task);
                    }
                }
            }
        }
    }

    public final int getCollapseDistance() {
        int distance;
        // Recomputed on every call, so a change in header height takes effect at once. Inside the
        // pager activity, with an item height of 600, padding 100 and a header of 200, this gives
        // (int)(600 + 100 - 200 + 4 + 220) = 724.
        if (this.context instanceof WallpaperDetailPagerActivity) {
            WallpaperDetailPagerActivity activity = (WallpaperDetailPagerActivity) this.context;
            distance = (int) (
                    activity.getResources().getDimension(R.dimen.wp_detail_preview_item_height)
                            + activity.getBinding().contentView.getPaddingTop()
                            - activity.getBinding().headerView.getHeight()
                            + 4.0F
                            + 220.0F);
        } else {
            // Outside the pager activity, the distance is the preview item height plus 6 dp
            // converted to pixels.
            distance = (int) this.context
                    .getResources()
                    .getDimension(R.dimen.wp_detail_preview_item_height);
            distance = BitmapUtil.dpToPx(this.context, 6.0F) + distance;
        }

        return distance;
    }

    public WallpaperDetailScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.maxScrollState = 2;
        // The PathInterpolator shapes the settle animation; without the flag, the OverScroller's
        // default interpolator is used.
        if (BitmapUtil.useInterpolator) {
            PathInterpolator interpolator = new PathInterpolator(0.3f, 0.0f, 0.1f, 1.0f);
            this.scroller = new OverScroller(context, interpolator);
        } else {
            this.scroller = new OverScroller(context);
        }

    }
}
