/*
 * Implements the updates of a future's waiter list, listener list and value. putNext and putThread
 * are plain field writes. Each cas method returns false without writing when the current field is
 * not expect.
 */
package unnamed;

// Performs the compare-and-set operations while holding the future's lock.
public final class SynchronizedAtomicHelper extends Activity2 {
    @Override // unnamed.Activity2
    public final void putNext(WaiterNode waiter, WaiterNode next) {
        // No lock is taken here. Other threads see this write only after some later
        // synchronization, such as a cas on the same future.
        waiter.next = next;
    }

    @Override // unnamed.Activity2
    public final void putThread(WaiterNode waiter, Thread thread) {
        waiter.thread = thread;
    }

    @Override // unnamed.Activity2
    public final boolean casListeners(FutureState future, ListenerNode expect, ListenerNode update) {
        synchronized (future) {
            // != compares references, so an equal but distinct object counts as a mismatch.
            if (future.listeners != expect) {
                return false;
            }
            future.listeners = update;
            return true;
        }
    }

    @Override // unnamed.Activity2
    public final boolean casValue(FutureState future, Object expect, Object update) {
        synchronized (future) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    }

    @Override // unnamed.Activity2
    public final boolean casWaiters(FutureState future, WaiterNode expect, WaiterNode update) {
        synchronized (future) {
            if (future.waiters != expect) {
                return false;
            }
            future.waiters = update;
            return true;
        }
    }
}
