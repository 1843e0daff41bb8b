package unnamed;

import android.view.DragEvent;
import android.view.View;

/**
 * Handles a drag on a view: a drag handle that is dragged (handleDrag), or the system drag and
 * drop events reaching a view it listens on, which go to handleDrag too.
 */
public interface DragHandler extends View.OnDragListener {
    /**
     * Returns whether the drag on the view was taken.
     */
    boolean handleDrag(View view);

    /**
     * The event's action is never looked at: every drag event goes to handleDrag, whose answer
     * goes back to the system.
     */
    @Override
    default boolean onDrag(View view, DragEvent event) {
        return handleDrag(view);
    }
}
