package unnamed;

import android.content.Context;

/**
 * Makes the contexts of the event transport's backends from the application context, the wall
 * clock and the monotonic clock.
 */
public final class BackendContextFactory {
    public final Context applicationContext;
    /**
     * Two clocks: the wall clock can jump when the time is set, and the monotonic one does not.
     */
    public final Clock wallClock;
    public final Clock monotonicClock;

    public BackendContextFactory(Context applicationContext, Clock wallClock, Clock monotonicClock) {
        this.applicationContext = applicationContext;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
