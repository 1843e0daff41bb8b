package unnamed;

/**
 * What a loader does after a load error: the action type (0 retry, 1 retry and reset the error
 * count, 2 stop, 3 stop with a fatal error) and the delay before a retry.
 */
public final class SentinelState {
    public final int type;
    /**
     * Only types 0 and 1 retry, so only they use this delay.
     */
    public final long retryDelayMs;

    public SentinelState(int type, long retryDelayMs) {
        this.type = type;
        this.retryDelayMs = retryDelayMs;
    }
}
