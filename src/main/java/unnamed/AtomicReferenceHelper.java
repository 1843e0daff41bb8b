/*
 * Performs the compare-and-set and swap steps of a future by locking the object being changed, so
 * each step is atomic against other code that holds the same monitor. Comparisons use reference
 * identity, not equals.
 */
package unnamed;

public final class AtomicReferenceHelper extends StringUtil {
    @Override
    public final CallbackEntry takeWaiters(ResultFuture future) {
        // Takes the whole listener list and leaves EMPTY in its place in one locked step; if the
        // list is already EMPTY, nothing is written and EMPTY is returned.
        CallbackEntry callbacks;
        CallbackEntry nodeIfCurrentIs = CallbackEntry.EMPTY;
        synchronized (future) {
            callbacks = future.listeners;
            if (callbacks != nodeIfCurrentIs) {
                future.listeners = nodeIfCurrentIs;
            }
        }
        return callbacks;
    }

    @Override
    public final WaiterNode takeSignaller(ResultFuture future) {
        WaiterNode waiters;
        WaiterNode nodeIfCurrentIs = WaiterNode.SENTINEL;
        synchronized (future) {
            waiters = future.waiters;
            if (waiters != nodeIfCurrentIs) {
                future.waiters = nodeIfCurrentIs;
            }
        }
        return waiters;
    }

    /**
     * Unlike the other methods, these two writes take no lock, so another thread is guaranteed to
     * see them only after a later synchronized step or another happens-before edge.
     */
    @Override
    public final void setNextWaiter(WaiterNode node, WaiterNode newWaiter) {
        node.next = newWaiter;
    }

    @Override
    public final void setWaiterThread(WaiterNode node, Thread newWaiter) {
        node.thread = newWaiter;
    }

    @Override
    public final boolean compareAndSetWaiters(ResultFuture future, CallbackEntry oneWaiters, CallbackEntry twoWaiters) {
        synchronized (future) {
            if (future.listeners != oneWaiters) {
                return false;
            }
            future.listeners = twoWaiters;
            return true;
        }
    }

    @Override
    public final boolean compareAndSetValue(AtomicHolder holder, Object oldValue, Object newValue) {
        synchronized (holder) {
            if (holder.value != oldValue) {
                return false;
            }
            holder.value = newValue;
            return true;
        }
    }

    @Override
    public final boolean compareAndSetNext(AtomicHolder holder, WaiterNode oldNext, WaiterNode newNext) {
        synchronized (holder) {
            if (holder.next != oldNext) {
                return false;
            }
            holder.next = newNext;
            return true;
        }
    }
}
