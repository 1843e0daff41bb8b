package unnamed;

/**
 * Tracks whether a poolable object is sitting in its pool.
 */
public final class StateVerifier {
    /**
     * Volatile, so a change made on one thread is seen on others.
     */
    public volatile boolean pooled;
}
