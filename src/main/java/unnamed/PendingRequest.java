package unnamed;

/**
 * An image request that can be started, cleared and asked about its state.
 */
public interface PendingRequest {
    void begin();

    void clear();

    /**
     * Tells a finished request from a cleared one.
     */
    boolean isComplete();

    boolean isCleared();
}
