/*
 * Slides the header RecyclerView on the theme detail screen up and down through translationY
 * during vertical nested scrolls that come from a grid list. onStartNestedScroll accepts only
 * vertical scrolls. onNestedPreScroll moves the header only while the grid sits at its very top,
 * and then takes the whole dy for itself. getMaxTranslation sets how far up the header may go,
 * using the activity's views when the context is ThemeDetailActivity.
 */
package com.welrovan.theme.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.ThemeDetailActivity;

import launcher.novel.launcher.app.v2.R;

import unnamed.BitmapUtil;

public final class ThemeDetailHeaderBehavior extends CoordinatorLayout.Behavior<RecyclerView> {
    public final Context context;

    public ThemeDetailHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, RecyclerView child, View directTargetChild, View target, int axes, int type) {
        // Accepting only the vertical axis means horizontal scrolls never reach onNestedPreScroll.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, RecyclerView child, View target, int dx, int dy, int[] consumed, int type) {
        if (target instanceof RecyclerView) {
            RecyclerView.LayoutManager layoutManager = ((RecyclerView) target).getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager lm = (GridLayoutManager) layoutManager;
                View fitemView = lm.getChildAt(0);
                // A grid with no children is treated as position 0, and a null first view counts
                // as being at the top.
                int firstItemPosition = lm.getChildCount() > 0 && fitemView != null ? lm.getPosition(fitemView) : 0;
                // 仅当列表已滚动到顶部时才移动头部
                if (firstItemPosition == 0 && (fitemView == null || fitemView.getTop() == target.getPaddingTop())) {
                    // Moves only when the header is partly shifted, or sits at 0 while dy is
                    // positive, or sits at or past the limit while dy is negative; at 0 with dy
                    // -30 it returns and the list scrolls itself.
                    if ((!(child.getTranslationY() < (float) 0) || !(child.getTranslationY() > -this.getMaxTranslation())) && (child.getTranslationY() != (float) 0 || dy <= 0) && (!(child.getTranslationY() <= -this.getMaxTranslation()) || dy >= 0)) {
                        return;
                    }

                    float wantTransY = child.getTranslationY() - dy;
                    float translation = wantTransY;
                    // Only positive results are clamped; translation -10 with dy -25 gives 15,
                    // which becomes 0.
                    if (wantTransY > (float) 0) {
                        translation = 0.0f;
                    }

                    Log.i("测试", "ThemeDetailHeaderBehavior onNestedPreScroll: " + translation);
                    child.setTranslationY(translation);
                    // Taking the whole dy stops the list from scrolling by the same amount.
                    consumed[1] = dy;
                }
            }
        }

    }

    public final int getMaxTranslation() {
        Context context = this.context;
        if (context instanceof ThemeDetailActivity) {
            ThemeDetailActivity activity = (ThemeDetailActivity) context;
            // Preview item height plus the sample list's top padding plus the detail view's
            // measured height, minus the title bar height, plus 4; for example 600 + 24 + 300 -
            // 168 + 4 gives 764.
            float total = activity.getResources().getDimension(R.dimen.wp_detail_preview_item_height) + (float) activity.getBinding().themeSampleRecycler.getPaddingTop() + (float) activity.getBinding().themeItemDetail.getMeasuredHeight();
            return (int) (total - (float) activity.getBinding().titleBar.getHeight() + 4.0F);
        } else {
            // Without the activity the limit is the preview item height plus 6 dp.
            int itemHeight = (int) context.getResources().getDimension(R.dimen.wp_detail_preview_item_height);
            return BitmapUtil.dpToPx(context, 6.0F) + itemHeight;
        }
    }

    @Override
    public final void onStopNestedScroll(CoordinatorLayout coordinatorLayout, RecyclerView child, View target, int type) {
    }

}
