package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the requests made, to number them.
 */
public final class RequestTracker {
    /**
     * Atomic so numbers stay unique across threads. It starts at 0 and wraps to negative past
     * Integer.MAX_VALUE.
     */
    public static final AtomicInteger COUNTER = new AtomicInteger();

    private RequestTracker() {
    }
}
