package unnamed;

/**
 * Decides when a pending drag (pre-drag) turns into a real drag, and is told when the pre-drag
 * phase starts and ends. The long-press popup uses it to stay open until the finger has moved far
 * enough.
 */
public interface PreDragCondition {
    /**
     * Returns true once the drag has travelled far enough (distance in pixels) to start.
     */
    boolean shouldStartDrag(double distanceDragged);

    /**
     * Called when the pre-drag phase starts, before any real drag.
     */
    void onPreDragStart(DropInfo dragObject);

    /**
     * Called when the pre-drag phase ends; dragStarted tells whether a real drag followed.
     */
    void onPreDragEnd(DropInfo dragObject, boolean dragStarted);
}
