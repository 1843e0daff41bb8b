package unnamed;

/**
 * Hands one transport event, with the context it goes to, to the transport's store, then tells
 * the callback it was scheduled.
 */
public final class SendRunnable implements Runnable {
    public final TransportConfig config;
    public final EventBuilder context;
    public final Platform callback;
    public final SendRequest request;

    public SendRunnable(TransportConfig config, EventBuilder context, Platform callback, SendRequest request) {
        this.config = config;
        this.context = context;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void run() {
        // Locks pending so this add cannot interleave with other code holding the same lock.
        synchronized (this.config.pending) {
            this.config.pending.add(this.request);
        }
        // Called only after the add, so the callback never runs before the request is queued.
        this.callback.onSchedule(null);
    }
}
