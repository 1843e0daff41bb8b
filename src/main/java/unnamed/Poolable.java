package unnamed;

/**
 * A key of a grouped linked map that goes back to its pool once the map no longer needs it.
 */
public interface Poolable {
    /** Returns this key to the pool it came from. */
    void release();
}
