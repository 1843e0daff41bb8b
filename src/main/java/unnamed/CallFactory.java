/*
 * Holds an executor wrapper, a scheduled executor and a listener set, and builds PendingCall
 * objects that carry a reference back to this factory.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class CallFactory {
    public static final CallConfig DEFAULT_CONFIG = CallConfig.DEFAULT;
    public final ListeningExecutor options;
    public final ScheduledExecutorService executor;
    public final ListenerSet listener;

    public CallFactory(ListeningExecutor options, ScheduledExecutorService executorService, ListenerSet listener) {
        this.options = options;
        this.executor = executorService;
        this.listener = listener;
    }

    /**
     * Wraps the single future in an immutable one-element list. It passes that list to PendingCall
     * along with the future itself in two other positions and null in the third argument slot.
     */
    public final PendingCall createCall(CallFuture future, Object parentMeter) {
        List<CallFuture> futures = Collections.singletonList(future);
        return new PendingCall( this, parentMeter, null, future, futures, future);
    }
}
