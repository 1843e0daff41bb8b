package unnamed;

/**
 * A memory store and the lock that guards it.
 */
public final class SyncTarget {
    public final Object store;
    public final Object lock;

    public SyncTarget(Object store, Object lock) {
        this.store = store;
        this.lock = lock;
    }
}
