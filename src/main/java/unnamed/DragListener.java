package unnamed;

import launcher.novel.launcher.app.dragndrop.DragOptions;

/**
 * Told by the drag controller when a drag starts and when it ends.
 */
public interface DragListener {
    /**
     * A drag has started.
     */
    void onDragStart(DropInfo dragObject, DragOptions options);

    /**
     * The drag has ended, dropped or cancelled.
     */
    void onDragEnd();
}
