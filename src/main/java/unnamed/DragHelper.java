package unnamed;

/**
 * A key made by a DragAwareView pool; once it is no longer used, offer returns it to that pool
 * for reuse.
 */
public abstract class DragHelper implements PoolKey {
    public final DragAwareView pool;

    public DragHelper(DragAwareView pool) {
        this.pool = pool;
    }

    @Override
    public void offer() {
        // The key always goes back to the pool given at construction.
        pool.offer(this);
    }
}
