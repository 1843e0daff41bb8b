package unnamed;

/**
 * Receives the outcome of a load; null means it failed.
 */
public interface ResultSink {
    void deliver(Object result);
}
