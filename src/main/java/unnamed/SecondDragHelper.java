package unnamed;

/**
 * The key made by a DragAwareView pool of any variant other than 0.
 */
public final class SecondDragHelper extends DragHelper {

    /**
     * Adds nothing of its own to DragHelper.
     */
    public SecondDragHelper(DragAwareView pool) {
        super(pool);
    }
}
