package unnamed;

/**
 * Creates a new object when a pool is empty.
 */
public interface ObjectFactory {
    /**
     * Its result is handed out in place of a pooled object.
     */
    Object create();
}
