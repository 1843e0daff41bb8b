package unnamed;

import java.util.concurrent.BlockingQueue;

/**
 * Hands requests to the queue that a dispatcher thread takes them from; a DispatchTask of kind 20
 * puts one in.
 */
public final class QueueDispatcher {
    public final BlockingQueue<QueuedRequest> queue;

    public QueueDispatcher(BlockingQueue<QueuedRequest> queue) {
        // The queue is kept as given, so puts reach the queue the dispatcher thread reads.
        this.queue = queue;
    }
}
