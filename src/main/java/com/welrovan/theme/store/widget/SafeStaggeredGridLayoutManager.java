/*
 * Layout manager with the standard staggered grid behaviour, differing only in how its two scroll
 * methods handle a NullPointerException from the base class; any other exception still propagates.
 */
package com.welrovan.theme.store.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class SafeStaggeredGridLayoutManager extends StaggeredGridLayoutManager {


    /**
     * RecyclerView calls this four-argument form by reflection when the layout manager is named in
     * XML.
     */
    public SafeStaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public SafeStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    // Scrolling can fail with a NullPointerException inside the base class; treat it as no scroll
    @Override
    public final int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled;
        try {
            scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        } catch (NullPointerException e) {
            scrolled = 0;
        }

        return scrolled;
    }

    @Override
    public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled;
        try {
            scrolled = super.scrollVerticallyBy(dy, recycler, state);
        } catch (NullPointerException e) {
            // Zero tells RecyclerView no pixels were consumed, so no children are offset for this
            // dy.
            scrolled = 0;
        }

        return scrolled;
    }
}
