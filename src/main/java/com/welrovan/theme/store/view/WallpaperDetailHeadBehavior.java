/*
 * Links the wallpaper detail header to the list that starts a nested scroll. It uses
 * onStartNestedScroll only as a hook and always returns false, so it never takes part in the
 * scroll itself. On the first qualifying call it caches the header's measured size and divider
 * view. It then attaches a HeaderFadeScrollListener to the CustomRecyclerView target, removing one
 * left on a different list. The listener is held through a WeakReference, so this behavior does
 * not keep it reachable.
 */
package com.welrovan.theme.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import launcher.novel.launcher.app.v2.R;

import unnamed.BitmapUtil;
import unnamed.LiveEffectUtils;
import unnamed.HeaderFadeScrollListener;

/**
 * 壁纸详情 头部行为逻辑
 * Headline line of wallpaper details
 */
public final class WallpaperDetailHeadBehavior extends CoordinatorLayout.Behavior<ThemeAppBarLayout> {
    /**
     * Both values are resource dimensions in pixels, read once in the constructor.
     */
    public final float margin;
    public final float scrollHeight;
    public ViewGroup.LayoutParams dividerLayoutParams;
    public View dividerView;
    /**
     * Measured header height cached on first use; while it stays 0 or less, later nested scrolls
     * retry the caching.
     */
    public int headerHeight;
    public int headerWidth;
    /**
     * Weak reference to the HeaderFadeScrollListener attached most recently; null until the first
     * one is attached.
     */
    public WeakReference scrollListenerRef;

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
                                             ThemeAppBarLayout child,
                                             View directTargetChild,
                                             View target,
                                             int axes,
                                             int type) {
        Log.i("测试", "WallpaperDetailHeadBehavior onStartNestedScroll: ");
        // Runs only while no height is cached, and only if the scroll is not vertical or the
        // parent height minus the target's height exceeds the header's. For example, with a
        // 1920-pixel parent, a 1700-pixel target and a 300-pixel header, 220 is not above 300, so
        // a vertical scroll skips everything.
        if (((axes & ViewCompat.SCROLL_AXIS_VERTICAL) == 0
                || coordinatorLayout.getHeight() - directTargetChild.getHeight() > child.getHeight())
                && this.headerHeight <= 0) {
            this.headerHeight = child.getMeasuredHeight();
            child.getMeasuredHeight();
            View divider = child.findViewById(R.id.divider_line);
            this.dividerView = divider;
            this.dividerLayoutParams = divider != null ? divider.getLayoutParams() : null;

            this.headerWidth = child.getMeasuredWidth();
            if (target instanceof CustomRecyclerView) {
                WeakReference ref = this.scrollListenerRef;
                if ((ref != null ? (HeaderFadeScrollListener) ref.get() : null) != null) {
                    WeakReference currentRef = this.scrollListenerRef;
                    HeaderFadeScrollListener holder;
                    if (currentRef != null) {
                        holder = (HeaderFadeScrollListener) currentRef.get();
                    } else {
                        holder = null;
                    }

                    // The same RecyclerView already has the listener, so nothing is reattached.
                    if (LiveEffectUtils.equalsNullable(holder != null ? holder.recyclerView : null, target)) {
                        return false;
                    }

                    // Before a new listener is installed, the old one's wrapped OnScrollListener
                    // is detached from the list it was on.
                    if ((holder != null ? holder.wrappedListener : null) != null) {
                        RecyclerView recyclerView = holder.recyclerView;
                        if (recyclerView != null) {
                            RecyclerView.OnScrollListener listener = holder.wrappedListener;
                            recyclerView.removeOnScrollListener(listener);
                        }
                    }
                }

                // When this flag is off, no new listener is attached and the previous weak
                // reference is kept.
                if (BitmapUtil.scrollListenerEnabled) {
                    HeaderFadeScrollListener newHolder = new HeaderFadeScrollListener(this, (RecyclerView) target);
                    CustomRecyclerView customRecyclerView = (CustomRecyclerView) target;
                    customRecyclerView.setOnScrollListener(newHolder);
                    this.scrollListenerRef = new WeakReference<>(newHolder);
                }
            }
        }
        return false;
    }

    public WallpaperDetailHeadBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.margin = context.getResources().getDimension(R.dimen.common_margin);
        this.scrollHeight = context.getResources().getDimension(R.dimen.standard_scroll_height);
        context.getResources().getDimensionPixelOffset(R.dimen.common_margin);
        context.getResources().getDimensionPixelOffset(R.dimen.standard_scroll_height);
    }
}
