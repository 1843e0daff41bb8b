package unnamed;

/**
 * Follows the finger of a drag that a drag driver reports: moves, the release and a cancel.
 */
public interface DragTracker {
    /**
     * The finger position, as the drag driver reports it.
     */
    void move(float x, float y);

    void release(float x, float y);

    void cancel();
}
