/*
 * Draws card divider strips inside a frame. A 3 dp strip with the top divider always sits at the
 * top edge. When the first CARD_BORDER_VIEW attribute is true or absent, a 6 dp strip with the
 * bottom divider is added at the bottom edge.
 */
package com.solririo.setting.preferences.preferences.prefs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import launcher.novel.launcher.app.v2.R;

import unnamed.PrefStyleables;

public class MDPrefCardBorderView extends FrameLayout {

    public MDPrefCardBorderView(Context context, AttributeSet set) {
        this(context, set, 0);
    }

    public MDPrefCardBorderView(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle, 0);

        TypedArray ta = context.obtainStyledAttributes(set, PrefStyleables.CARD_BORDER_VIEW);
        // A missing attribute reads as true, so both strips are drawn unless the layout sets it to
        // false.
        boolean top = ta.getBoolean(0, true);
        ta.recycle();

        View sep;
        FrameLayout.LayoutParams params;

        // The int cast truncates the pixel size; at density 1.5 this gives 4 px, and the bottom
        // strip gets 9 px.
        int topHeight = (int) (3 * getResources().getDisplayMetrics().density);

        sep = new View(context);
        sep.setBackgroundResource(R.drawable.extra_card_divider_top);
        params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topHeight);
        params.gravity = Gravity.TOP;
        addView(sep, params);

        if (top) {
            sep = new View(context);
            sep.setBackgroundResource(R.drawable.extra_card_divider_bottom);
            int totalHeight = (int) (6 * getResources().getDisplayMetrics().density);
            params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, totalHeight);
            params.gravity = Gravity.BOTTOM;
            params.topMargin = topHeight;
            addView(sep, params);
        }
    }
}
