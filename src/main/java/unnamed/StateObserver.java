package unnamed;

/**
 * Creates a state object from the sources it was given.
 */
public interface StateObserver {
    /**
     * The result is untyped, and each implementation decides its type.
     */
    Object createState();
}
