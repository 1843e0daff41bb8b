package unnamed;

import android.os.Looper;

import androidx.media3.common.util.Clock;
import androidx.media3.common.util.HandlerWrapper;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The listeners of a player, and the events for them. Events are queued and then sent in order;
 * an event sent while others are being sent waits for them. After the events of a batch, each
 * listener that got some is told once through the {@link ResultDispatcher}, from a message on the
 * registry's looper (DispatchHandler kind 5).
 */
public final class ListenerRegistry {
    public final Clock clock;
    public final HandlerWrapper handlerWrapper;
    public final ResultDispatcher dispatcher;
    /** The holders (ValueHolder4) of the listeners. */
    public final CopyOnWriteArraySet listeners;
    public final ArrayDeque<Runnable> flushingEvents = new ArrayDeque<>();
    public final ArrayDeque<Runnable> queuedEvents = new ArrayDeque<>();
    public final Object releasedLock = new Object();
    public boolean released;
    public boolean checkThread;

    public ListenerRegistry(Looper looper, Clock clock, ResultDispatcher dispatcher) {
        this(new CopyOnWriteArraySet(), looper, clock, dispatcher, true);
    }

    public ListenerRegistry(CopyOnWriteArraySet listeners, Looper looper, Clock clock, ResultDispatcher dispatcher, boolean checkThread) {
        this.clock = clock;
        this.listeners = listeners;
        this.dispatcher = dispatcher;
        this.checkThread = checkThread;
        // Messages sent to this handler run on the given looper, through DispatchHandler kind 5.
        this.handlerWrapper = clock.createHandler(looper, new DispatchHandler(5, this));
    }

    /** Adds a listener; nothing is added once the registry is released. */
    public void add(Object listener) {
        // Fails with NullPointerException on a null listener, before the lock is taken.
        listener.getClass();
        synchronized (releasedLock) {
            if (released) {
                return;
            }
            listeners.add(new ValueHolder4(listener));
        }
    }

    /** Queues an event for the listeners there are now; flushEvents sends it. */
    public void queueEvent(int eventFlag, ListenerEvent event) {
        // The snapshot is taken at queue time, so a listener added later does not get this event.
        CopyOnWriteArraySet snapshot = new CopyOnWriteArraySet(listeners);
        queuedEvents.add(new ActionRunner(event, eventFlag, snapshot, 10));
    }

    /** Sends the queued events, unless a flush is already under way (it then sends them). */
    public void flushEvents() {
        if (queuedEvents.isEmpty()) {
            return;
        }
        // At most one such message waits at a time. Sending it at the front lets it follow this
        // batch closely.
        if (!handlerWrapper.hasMessages(1)) {
            handlerWrapper.sendMessageAtFrontOfQueue(handlerWrapper.obtainMessage(1));
        }
        // A flush started from inside a running event only appends. The outer loop then sends
        // those events after the current ones, in order.
        boolean recursiveFlushInProgress = !flushingEvents.isEmpty();
        flushingEvents.addAll(queuedEvents);
        queuedEvents.clear();
        if (recursiveFlushInProgress) {
            return;
        }
        while (!flushingEvents.isEmpty()) {
            // The event is removed only after it runs. The queue therefore stays non-empty while
            // it runs, which marks a flush as under way.
            flushingEvents.peekFirst().run();
            flushingEvents.removeFirst();
        }
    }
}
