package com.weather.widget;

import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import unnamed.PendingCallbackHolder;
import unnamed.PostCallback;

/**
 * Host view of a widget that is long-pressed as a whole: a touch held for the long-press time
 * performs a long click, even when the widget's own views take the touch.
 */
public class LauncherLOWidgetHostView extends AppWidgetHostView {
    /**
     * Assigned once and never replaced; the constructor links it back to this view.
     */
    public final PendingCallbackHolder longPressHelper = new PendingCallbackHolder();

    public LauncherLOWidgetHostView(Context context) {
        super(context);
        longPressHelper.widgetView = this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch first drops any long press left over from an earlier touch, so it
                // cannot fire late.
                longPressHelper.cancelPending();
                longPressHelper.pending = false;
                longPressHelper.pendingRunnable = new PostCallback(16, longPressHelper);
                // Fires only if the touch lasts the system long-press timeout.
                postDelayed(longPressHelper.pendingRunnable, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A touch ending before the timeout stays an ordinary tap for the child views.
                longPressHelper.cancelPending();
                break;
        }
        // Once the long click has happened the touch belongs to this view.
        return longPressHelper.pending;
    }
}
