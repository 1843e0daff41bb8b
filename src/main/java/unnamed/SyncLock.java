package unnamed;

/**
 * A lock object handed out by an owner, which takes it back with release.
 */
public final class SyncLock {
    public final Owner owner;

    public SyncLock(Owner owner) {
        this.owner = owner;
    }

    /** Hands out locks and takes them back. */
    public interface Owner {
        void release(SyncLock lock);
    }
}
