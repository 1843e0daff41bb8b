package unnamed;

import android.view.DragEvent;

/**
 * Drives a drag from the touch events the drag layer hands on: each move and the release go to
 * the drag tracker.
 */
public final class DefaultDrawableController extends DrawableController {

    public DefaultDrawableController(DragTracker tracker) {
        super((Object) tracker);
    }

    /**
     * Always false, so system drag events are never consumed by this controller.
     */
    @Override
    public boolean onDrag(DragEvent dragEvent) {
        return false;
    }
}
