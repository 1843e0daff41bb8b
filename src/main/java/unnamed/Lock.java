package unnamed;

import android.os.SystemClock;

/**
 * One class for several small roles; kind picks the role. Kind 27 is the gif decoder's native
 * library loader (the library goes through System.loadLibrary).
 */
public final class Lock implements Clock {
    public final int kind;

    public Lock(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 29 is the event transport's uptime clock: milliseconds since boot.
     */
    @Override
    public long now() {
        return SystemClock.elapsedRealtime();
    }
}
