package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The write lock of one disk-cache key, and how many threads want it; a WallpaperHelper2 of type
 * 9 pools unused ones.
 */
public final class LockEntry {
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * This counts the threads waiting for or holding the lock. At zero the entry is unused and may
     * be pooled.
     */
    public int interestedThreads;
}
