/*
 * Sends touches that go down inside a bounds rect on to a delegate view, keeping the gesture while
 * it stays within those bounds grown by the touch slop on each side. Inside the delegate's own
 * rect, coordinates are shifted into the delegate's frame. A point still within the slop but
 * outside the delegate's rect is moved to the delegate's center, so the delegate sees a hit.
 * Outside the slop the shifted point is kept.
 */
package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

public final class ExpandedTouchDelegate extends TouchDelegate {
    public final View delegateView;
    public final Rect expandedBounds;
    public final Rect delegateBounds;
    public final int touchSlop;
    public boolean pressed;
    public final Rect touchBounds;

    public ExpandedTouchDelegate(View delegateView, Rect bounds, Rect delegateBounds) {
        super(bounds, delegateView);
        this.touchSlop = ViewConfiguration.get(delegateView.getContext()).getScaledTouchSlop();
        this.touchBounds = new Rect();
        this.expandedBounds = new Rect();
        this.delegateBounds = new Rect();
        this.touchBounds.set(bounds);
        this.expandedBounds.set(bounds);
        // A negative inset grows the rect: bounds 0..100 with a slop of 8 become -8..108.
        this.expandedBounds.inset(-this.touchSlop, -this.touchSlop);
        this.delegateBounds.set(delegateBounds);
        this.delegateView = delegateView;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        boolean eventHandled = true;
        boolean withinSlop = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a down inside the original bounds starts a gesture; later events follow
                // pressed.
                if (this.touchBounds.contains(x, y)) {
                    this.pressed = true;
                } else {
                    this.pressed = false;
                    eventHandled = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Moves and ups belong to the gesture only when the down was pressed; leaving the
                // slop rect does not clear pressed.
                eventHandled = this.pressed;
                if (eventHandled && !this.expandedBounds.contains(x, y)) {
                    withinSlop = false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                eventHandled = this.pressed;
                // A cancel is still passed on when a gesture was pressed, and then ends it.
                this.pressed = false;
                break;
            default:
                eventHandled = false;
                break;
        }
        if (eventHandled) {
            if (withinSlop && !this.delegateBounds.contains(x, y)) {
                event.setLocation((float) (this.delegateView.getWidth() / 2), (float) (this.delegateView.getHeight() / 2));
            } else {
                // Shifts into the delegate's frame: a touch at (50, 30) with delegate bounds at
                // (40, 20) becomes (10, 10).
                event.setLocation((float) (x - this.delegateBounds.left), (float) (y - this.delegateBounds.top));
            }
            return this.delegateView.dispatchTouchEvent(event);
        }
        return false;
    }
}
