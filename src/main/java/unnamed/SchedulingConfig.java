package unnamed;

import com.google.android.datatransport.Priority;

import java.util.Map;

/**
 * When upload jobs run: the settings of each priority, and the clock the delays count from.
 */
public final class SchedulingConfig {
    public final Clock clock;
    public final Map<Priority, BackendState> backendStates;

    public SchedulingConfig(Clock clock, Map<Priority, BackendState> backendStates) {
        this.clock = clock;
        this.backendStates = backendStates;
    }

    /**
     * The delay before the next upload attempt: an exponential backoff on the attempt number, at
     * least the time left until the backend's next allowed request, at most the priority's limit.
     */
    public long computeDelay(Priority priority, long nextRequestMs, int attemptNumber) {
        long timeDiff = nextRequestMs - this.clock.now();
        // The priority must be in the map. Otherwise state is null and state.delta throws.
        BackendState state = this.backendStates.get(priority);
        int attemptCoefficient = attemptNumber - 1;
        long delta = state.delta;
        long deltaSeconds = delta > 1 ? delta : 2;
        // On the first attempt the coefficient is 0. The log of 0 makes the ratio -0, so logRes is
        // 1.
        double logRes = Math.max(1.0d, Math.log(10000.0d) / Math.log((double) (deltaSeconds * attemptCoefficient)));
        // Example: delta 30000 on attempt 2 gives logRes 1 and a backoff of 3 × 30000 = 90000.
        long backoff = (long) (Math.pow(3.0d, attemptCoefficient) * delta * logRes);
        // A later allowed request time wins over the backoff, and maxAllowedDelay caps both.
        return Math.min(Math.max(backoff, timeDiff), state.maxAllowedDelay);
    }
}
