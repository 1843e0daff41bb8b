package unnamed;

/**
 * Called with each object a pool takes back, before it is stored.
 */
public interface ObjectTracker {
    /**
     * Runs before the object is stored, so it sees the object before the pool hands it out again.
     */
    void track(Object object);
}
