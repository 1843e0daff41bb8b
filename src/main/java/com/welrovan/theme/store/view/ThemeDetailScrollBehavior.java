/*
 * Places the theme detail list below a sibling RecyclerView and the theme_item_detail view, then
 * shifts it through translationY during vertical nested scrolls. The gating matches the header
 * behavior but has no check on the list position. Its limit leaves out the detail view's height.
 */
package com.welrovan.theme.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.ThemeDetailActivity;

import launcher.novel.launcher.app.v2.R;

import unnamed.BitmapUtil;

public final class ThemeDetailScrollBehavior extends CoordinatorLayout.Behavior<RecyclerView> {
    public final Context context;
    public final String logTag = "DetailScrollBehavior";

    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, RecyclerView child, View dependency) {
        // Any RecyclerView in the coordinator counts as a dependency, so a change in any of them
        // repositions this child.
        return dependency instanceof RecyclerView;
    }

    public ThemeDetailScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, RecyclerView child, View dependency) {
        // Dependency Y 0 with height 500 and a detail height of 300 places the child at Y 800; a
        // missing theme_item_detail view makes findViewById return null here.
        child.setY(dependency.getY() + (float) dependency.getMeasuredHeight() + (float) parent.findViewById(R.id.theme_item_detail).getMeasuredHeight());
        return true;
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, RecyclerView child, View directTargetChild, View target, int axes, int type) {
        Log.i(this.logTag, "onStartNestedScroll: ");
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, RecyclerView child, View target, int dx, int dy, int[] consumed, int type) {

        float wantTransY = child.getTranslationY();
        // && binds tighter than ||, giving three cases: partly shifted, at 0 with dy positive, or
        // at or past the limit with dy negative; at -50 with dy 20 the result is -70.
        if (wantTransY < 0.0F && child.getTranslationY() > (float) (-this.getMaxTranslation()) || child.getTranslationY() == 0.0F && dy > 0 || child.getTranslationY() <= (float) (-this.getMaxTranslation()) && dy < 0) {
            wantTransY = child.getTranslationY() - (float) dy;
            float translation = wantTransY;
            if (wantTransY > (float) 0) {
                translation = 0.0F;
            }

            child.setTranslationY(translation);
            consumed[1] = dy;
        }
        Log.i("测试", "ThemeDetailScrollBehavior onNestedPreScroll: " + consumed + "[1]");
    }

    public final int getMaxTranslation() {
        Context context = this.context;
        if (context instanceof ThemeDetailActivity) {
            ThemeDetailActivity activity = (ThemeDetailActivity) context;
            // Unlike the header limit this leaves out the detail height; 600 + 24 - 168 + 4 gives
            // 460.
            float total = activity.getResources().getDimension(R.dimen.wp_detail_preview_item_height) + (float) activity.getBinding().themeSampleRecycler.getPaddingTop();
            return (int) (total - (float) activity.getBinding().titleBar.getHeight() + 4.0F);
        } else {
            int itemHeight = (int) context.getResources().getDimension(R.dimen.wp_detail_preview_item_height);
            return BitmapUtil.dpToPx(context, 6.0F) + itemHeight;
        }
    }
}
