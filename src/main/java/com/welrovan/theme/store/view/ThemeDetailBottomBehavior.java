/*
 * Keeps a ConstraintLayout directly below the view with id header_recycler_view. Whenever that
 * view moves or resizes, the child's Y is set to the header's top plus its measured height.
 */
package com.welrovan.theme.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import launcher.novel.launcher.app.v2.R;

public final class ThemeDetailBottomBehavior extends CoordinatorLayout.Behavior<ConstraintLayout> {
    public ThemeDetailBottomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, ConstraintLayout child, View dependency) {
        return dependency.getId() == R.id.header_recycler_view;
    }

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, ConstraintLayout child, View dependency) {
        // A header at Y -120 with height 400 puts the child at Y 280; returning true tells the
        // coordinator the child moved.
        child.setY(dependency.getY() + (float) dependency.getMeasuredHeight());
        return true;
    }

}
