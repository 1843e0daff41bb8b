/*
 * A single tab cell that inflates the tab item layout and shows its title. It reports tabId as its
 * view id, so ThemeTab.setCurrentTab can match tabs by id, and it switches text color and size
 * when selected.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import launcher.novel.launcher.app.v2.R;

public class ThemeTabItem extends FrameLayout {
    public TextView titleView;

    public int tabId;
    public String title;
    public Context context;

    /**
     * Does not inflate anything. The caller sets context, tabId and title and then calls
     * initViews, as ThemeTab.addTab does.
     */
    public ThemeTabItem(Context context) {
        super(context);
    }
    public ThemeTabItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        this.initViews();
    }

    public ThemeTabItem(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.context = context;
        this.initViews();
    }

    public final void initViews() {
        LayoutInflater.from(this.context).inflate(R.layout.theme_tab_item, this, true);
        titleView = findViewById(R.id.textview);
        // The title is copied once here; changing title later does not update the text.
        titleView.setText(title);
    }

    @Override
    public final int getId() {
        return tabId;
    }

    @Override
    public final void setSelected(boolean selected) {
        // Selected tabs use the store color at 16dp, and the others use 0xff333333 at 15dp.
        // initViews must run first, because titleView is used without a null check.
        if (selected) {
            int selectedTextColor = getResources().getColor(R.color.theme_store_text_selected_color);
            titleView.setTextColor(selectedTextColor);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
        } else {
            titleView.setTextColor(0xff333333);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
        }
    }
}
