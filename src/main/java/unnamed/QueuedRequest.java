package unnamed;

/**
 * A request waiting in a dispatcher's queue.
 */
public interface QueuedRequest {
}
