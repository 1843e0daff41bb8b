package unnamed;

import android.os.SystemClock;

/**
 * One class for several small roles; kind picks the role. Kind 27 is the gif decoder's native
 * library loader (the library goes through System.loadLibrary).
 */
public final class Lock implements Clock {
    public final int kind;
    /** The ads SDK's signals settings: the executor its callbacks run on. */
    public Object callbackExecutor;
    /** The ads SDK's signals settings: the executor its background reads run on. */
    public Object backgroundExecutor;
    /** The event transport's work initializer: the executor it schedules stored events on. */
    public Object executor;

    public Lock(int kind) {
        this.kind = kind;
    }

    /** Kind 0 is the plain lock that an image memory store is guarded by (see SyncTarget). */
    public Lock() {
        this(0);
    }

    /**
     * Kind 29 is the event transport's uptime clock: milliseconds since boot.
     */
    @Override
    public long now() {
        // elapsedRealtime keeps counting through deep sleep, unlike uptimeMillis.
        return SystemClock.elapsedRealtime();
    }
}
