/*
 * Lets touches that no child handles fall through to one designated view, touchTarget, after
 * translating their coordinates into that view's space. When touchTarget is null, it behaves like
 * a plain LinearLayout.
 */
package com.welrovan.extra.lock;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class LinearLayoutWithDefaultTouchRecepient extends LinearLayout {
    public final Rect hitRect = new Rect();
    public View touchTarget;

    public LinearLayoutWithDefaultTouchRecepient(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchTarget == null) {
            return super.dispatchTouchEvent(ev);
        }
        if (super.dispatchTouchEvent(ev)) {
            return true;
        }

        // Forward unhandled touches to the default recipient in its own coordinates.
        Rect rect = hitRect;
        rect.set(0, 0, 0, 0);
        // Starting from an empty rect, the offset left in it is the translation from this layout
        // into touchTarget's coordinates; touchTarget must be a descendant. The event's own
        // location is changed in place.
        offsetRectIntoDescendantCoords(touchTarget, rect);
        ev.setLocation(ev.getX() + rect.left, ev.getY() + rect.top);
        return touchTarget.dispatchTouchEvent(ev);
    }
}
