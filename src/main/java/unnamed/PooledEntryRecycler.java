/*
 * Recycles evicted PooledEntry objects into the shared static pool, locking the pool while
 * offering.
 */
package unnamed;

import java.util.ArrayDeque;

public final class PooledEntryRecycler extends ResourceBase {
    public PooledEntryRecycler(long j) {
        super(j);
    }

    @Override // unnamed.ResourceBase
    public final void onEvicted(Object obj, Object obj2) {
        PooledEntry entry = (PooledEntry) obj;
        // getClass() throws on a null entry before the pool is touched.
        entry.getClass();
        ArrayDeque arrayDeque = PooledEntry.pool;
        synchronized (arrayDeque) {
            arrayDeque.offer(entry);
        }
    }
}
