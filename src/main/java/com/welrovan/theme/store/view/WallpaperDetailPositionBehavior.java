package com.welrovan.theme.store.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.List;

/**
 * 壁纸详情 位置行为逻辑
 * Keeps the detail pager of the wallpaper detail screen right under the preview strip: laid out
 * below it, and moved with it while the strip collapses.
 */
public final class WallpaperDetailPositionBehavior extends CoordinatorLayout.Behavior<View> {

    public WallpaperDetailPositionBehavior() {
        super();
    }

    /** The preview strip is the sibling driven by a WallpaperDetailScrollBehavior. */
    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        ViewGroup.LayoutParams params = dependency.getLayoutParams();
        return params instanceof CoordinatorLayout.LayoutParams
                && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof WallpaperDetailScrollBehavior;
    }

    @Override
    public final boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // The parent lays the pager out as usual first. It is then moved under the strip.
        parent.onLayoutChild(child, layoutDirection);
        List<View> dependencies = parent.getDependencies(child);
        for (View dependency : dependencies) {
            if (layoutDependsOn(parent, child, dependency)) {
                // Moves the pager so its top meets the strip's bottom, and copies the strip's
                // current collapse offset.
                child.offsetTopAndBottom(dependency.getBottom() - child.getTop());
                child.setTranslationY(dependency.getTranslationY());
                break;
            }
        }
        // True tells the CoordinatorLayout this child is already laid out.
        return true;
    }

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        float translation = dependency.getTranslationY();
        // Returning false when the offset already matches tells the parent the pager did not
        // change.
        if (child.getTranslationY() == translation) {
            return false;
        }
        child.setTranslationY(translation);
        return true;
    }
}
