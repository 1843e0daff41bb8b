package unnamed;

/**
 * A key kept in a key pool for reuse: offer puts it back into its pool once it is no longer used.
 */
public interface PoolKey {
    /**
     * The key must not be used after offer.
     */
    void offer();
}
