/*
 * Inflates detail_title_bar_layout into this RelativeLayout through data binding and makes the
 * back button run a ContextClickListener built from the hosting context.
 */
package com.welrovan.theme.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import launcher.novel.launcher.app.v2.R;

import unnamed.ViewDataBinding;
import unnamed.DataBindingUtil;
import unnamed.ContextClickListener;
import unnamed.DetailTitleBarBinding;

public final class DetailTitleBar extends RelativeLayout {
    public static final int initialState = 0;

    public DetailTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Passing true attaches the inflated views as children of this layout, and the cast below
        // expects the generated binding to be DetailTitleBarBinding.
        ViewDataBinding b = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.detail_title_bar_layout, this, true);
        ((DetailTitleBarBinding) b).backButton.setOnClickListener(new ContextClickListener(context, 0));
    }
}
