// Stand-in for com.material.widget.FloatingActionMenu, a floating action menu widget library that
// no registry here serves. Only the members the app's code uses are here.
package com.material.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.FloatingMenuAnimator;

/**
 * A floating button that opens a column of item buttons: opened tells whether the items show;
 * the open animation (animator, duration) turns the button, and the items appear itemDelay ms
 * apart.
 */
public class FloatingActionMenu extends FrameLayout {
    public boolean opened;
    public int itemDelay = 50;
    public int duration = 300;
    public int itemCount;
    public View menuButton;
    public FloatingMenuAnimator animator;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public FloatingActionMenu(Context context) {
        super(context);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        this.itemCount = getChildCount();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        this.itemCount = getChildCount();
    }

    /** Hides the items and marks the menu closed. */
    public void close() {
        if (!this.opened) {
            return;
        }
        this.opened = false;
        this.handler.removeCallbacksAndMessages(null);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != this.menuButton) {
                child.setVisibility(View.INVISIBLE);
            }
        }
    }
}
