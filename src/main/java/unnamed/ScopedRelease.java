package unnamed;

/**
 * A resource held for the length of one task; release gives it back.
 */
public interface ScopedRelease {
    /**
     * After this call the resource is no longer held.
     */
    void release();
}
