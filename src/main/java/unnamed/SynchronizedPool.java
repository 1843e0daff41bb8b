/*
 * A SimplePool whose acquire and release both run under one lock, so a single pool can be shared
 * across threads. release throws NullPointerException on null before taking the lock.
 */
package unnamed;

public final class SynchronizedPool extends androidx.core.util.Pools.SimplePool {
    /**
     * Monitor that guards every acquire and release.
     */
    public final Object lock;

    public SynchronizedPool(final int maxSize) {
        super(maxSize);
        this.lock = new Object();
    }

    @Override
    public final boolean release(final Object o) {
        if (o == null) {
            throw new NullPointerException();
        }
        synchronized (this.lock) {
            return super.release(o);
        }
    }

    @Override
    public final Object acquire() {
        synchronized (this.lock) {
            return super.acquire();
        }
    }
}
