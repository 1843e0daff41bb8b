package unnamed;

import android.graphics.Rect;

/**
 * A view that can take a drop during a launcher drag: the workspace, folders, the drop target bar
 * buttons. The drag controller finds the target under the finger and tells it about the drag.
 */
public interface DropTarget {

    /**
     * Whether this target takes part in the drag at all.
     */
    boolean isDropEnabled();

    /**
     * Handles the drop; called only after {@link #acceptDrop} returned true.
     */
    void onDrop(DropInfo dragObject);

    /**
     * Enter, over and exit come as the drag moves onto, within and off this target, with x and y
     * in its coordinates.
     */
    void onDragEnter(DropInfo dragObject);

    void onDragOver(DropInfo dragObject);

    void onDragExit(DropInfo dragObject);

    /**
     * Whether the item being dragged may be dropped here, at the drag object's position.
     */
    boolean acceptDrop(DropInfo dragObject);

    /**
     * Gets the target ready for a drop that an accessibility action makes.
     */
    void prepareAccessibilityDrop();

    /**
     * Writes this target's hit area, in drag layer coordinates, into outRect.
     */
    void getHitRectRelativeToDragLayer(Rect outRect);
}
