package unnamed;

/**
 * The key made by a variant 0 DragAwareView pool.
 */
public final class FirstDragHelper extends DragHelper {

    /**
     * All behaviour comes from DragHelper; this type only marks variant 0.
     */
    public FirstDragHelper(DragAwareView pool) {
        super(pool);
    }
}
