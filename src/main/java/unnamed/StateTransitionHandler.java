/*
 * Reacts to ad lifecycle callbacks by firing each of three one-shot signals at most once per
 * handler. compareAndSet on an AtomicBoolean ensures concurrent callbacks cannot fire the same
 * signal twice. requestContext.mode decides which callback may signal the data source: run in mode
 * 4, onStateChanged in mode 1, and onBuffering in any other mode. An active state change in mode 4
 * notifies completion, and the first active state change in any mode dispatches one event to all
 * listeners.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class StateTransitionHandler implements AdLifecycleListener, AdEventListener, Callback4 {
    public final AtomicBoolean sourceNotified = new AtomicBoolean();
    public final AtomicBoolean eventDispatched = new AtomicBoolean();
    public final AtomicBoolean completionNotified = new AtomicBoolean();
    public final RequestContext requestContext;
    public final DataSource2 dataSource;
    public final EventDispatcher dispatcher;
    public final CompletionNotifier completionNotifier;

    public StateTransitionHandler(RequestContext requestContext, DataSource2 dataSource2, EventDispatcher eventDispatcher, CompletionNotifier completionNotifier) {
        this.requestContext = requestContext;
        this.dataSource = dataSource2;
        this.dispatcher = eventDispatcher;
        this.completionNotifier = completionNotifier;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void run() {
        RequestContext requestContext = this.requestContext;
        // sourceNotified is shared, so whichever qualifying callback arrives first signals the
        // data source, and later ones do nothing.
        if (requestContext.mode == 4 && this.sourceNotified.compareAndSet(false, true)) {
            this.dataSource.signal();
        }
    }

    @Override
    public final void onStateChanged(AdEvent event) {
        RequestContext requestContext = this.requestContext;
        if (requestContext.mode == 1) {
            if (event.active && this.sourceNotified.compareAndSet(false, true)) {
                this.dataSource.signal();
            }
        } else if (requestContext.mode == 4 && event.active) {
            if (this.completionNotified.compareAndSet(false, true)) {
                this.completionNotifier.notifyCompleted();
            }
        }
        if (event.active) {
            if (this.eventDispatched.compareAndSet(false, true)) {
                EventDispatcher eventDispatcher = this.dispatcher;
                // Dispatch holds the dispatcher's monitor, so it cannot overlap other code
                // synchronized on that same dispatcher.
                synchronized (eventDispatcher) {
                    eventDispatcher.dispatchToAll(new ViewUtilsBase(20));
                }
            }
        }
    }

    @Override
    public final synchronized void onBuffering() {
        RequestContext requestContext = this.requestContext;
        if (requestContext.mode != 1 && requestContext.mode != 4) {
            if (this.sourceNotified.compareAndSet(false, true)) {
                this.dataSource.signal();
            }
        }
    }
}
