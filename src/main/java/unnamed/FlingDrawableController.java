package unnamed;

import android.view.DragEvent;
import android.view.MotionEvent;

/**
 * Drives a drag from the system's drag events, when the drag was started as a system drag and
 * the finger may leave the window: locations move the drag, a drop ends it, the end of the system
 * drag without a drop cancels it.
 */
public final class FlingDrawableController extends DrawableController {
    public float lastX = 0;
    public float lastY = 0;

    public FlingDrawableController(DragTracker tracker) {
        super((Object) tracker);
    }

    @Override
    public boolean onDrag(DragEvent event) {
        DragTracker tracker = (DragTracker) this.state;
        final int action = event.getAction();
        switch (action) {
            // Returning true to ACTION_DRAG_STARTED keeps this listener getting the later events
            // of this drag.
            case DragEvent.ACTION_DRAG_STARTED:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case DragEvent.ACTION_DRAG_ENTERED:
                return true;
            case DragEvent.ACTION_DRAG_LOCATION:
                lastX = event.getX();
                lastY = event.getY();
                // Each location moves the drag to the pointer.
                tracker.move(event.getX(), event.getY());
                return true;
            case DragEvent.ACTION_DROP:
                lastX = event.getX();
                lastY = event.getY();
                // Moves to the drop point first, so the release happens where the finger was.
                tracker.move(event.getX(), event.getY());
                tracker.release(lastX, lastY);
                return true;
            case DragEvent.ACTION_DRAG_EXITED:
                return true;
            // ACTION_DRAG_ENDED arrives whether or not a drop happened.
            case DragEvent.ACTION_DRAG_ENDED:
                tracker.cancel();
                return true;
            default:
                return false;
        }
    }

    /**
     * Touches do not drive a system drag.
     */
    @Override
    public boolean onTouchMove(MotionEvent motionEvent) {
        // Returning false leaves the touch unhandled here.
        return false;
    }

    @Override
    public boolean onTouchUp(MotionEvent motionEvent) {
        return false;
    }
}
