package launcher.novel.launcher.app.dragndrop;

import android.graphics.Point;

import unnamed.PreDragCondition;

/**
 * Options for one drag, given when the drag starts.
 */
public class DragOptions {

    /**
     * Whether the drag is driven by accessibility actions rather than by touch.
     */
    public boolean isAccessibleDrag = false;

    /**
     * The point where the drag starts, in drag layer coordinates; null to use the last touch-down
     * point.
     */
    public Point dragStartPoint = null;

    /**
     * Decides when a pre-drag becomes a real drag; null starts the drag at once.
     */
    public PreDragCondition preDragCondition = null;
}
