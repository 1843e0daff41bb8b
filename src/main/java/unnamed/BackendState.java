package unnamed;

import java.util.Set;

/**
 * How uploads of one priority are scheduled: the base retry delay, the longest delay allowed,
 * and the device conditions the upload job needs.
 */
public final class BackendState {
    /**
     * The base of the retry delay; maxAllowedDelay is the upper bound on the delay.
     */
    public final long delta;
    public final long maxAllowedDelay;
    public final Set<JobNetworkType> constraints;

    public BackendState(long delta, long maxAllowedDelay, Set<JobNetworkType> constraints) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.constraints = constraints;
    }
}
