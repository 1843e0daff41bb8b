package unnamed;

/**
 * Provides an object on request.
 */
public interface Listener {
    /**
     * Each implementation decides whether a call returns a new or the same object.
     */
    Object get();
}
