package com.android.wallpaper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The bar at the bottom of the wallpaper picker's screens. Its back button closes the screen
 * (ViewClickHandler kind 0 calls the activity's onBackPressed).
 */
public class BottomActionBar extends FrameLayout {
    /** Read by the back button's click handler when it runs. */
    public static int q;

    /**
     * The only constructor, so the bar can be inflated from XML but cannot be built from a context
     * alone.
     */
    public BottomActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
