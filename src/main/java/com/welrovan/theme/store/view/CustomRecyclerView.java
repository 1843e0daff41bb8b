/*
 * A RecyclerView that records the last listener passed to setOnScrollListener in scrollListener,
 * where other code can read it back.
 */
package com.welrovan.theme.store.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public final class CustomRecyclerView extends RecyclerView {
    public RecyclerView.OnScrollListener scrollListener;

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void setOnScrollListener(RecyclerView.OnScrollListener listener) {
        super.setOnScrollListener(listener);
        // A null listener is stored as well and replaces the earlier one.
        scrollListener = listener;
    }
}
