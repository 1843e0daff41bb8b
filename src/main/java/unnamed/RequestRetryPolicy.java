package unnamed;

/**
 * The retry state of one HTTP request: the current timeout (2500 ms at first) and the number of
 * retries made so far.
 */
public class RequestRetryPolicy {
    public int timeoutMs = 2500;
    public int retryCount;
}
