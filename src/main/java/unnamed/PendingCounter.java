package unnamed;

/**
 * How many posted steps are still to run; each step counts itself off when it runs (TaskRunnable
 * kind 25).
 */
public final class PendingCounter {
    /**
     * A plain int with no locking. It counts down to zero as the posted steps run.
     */
    public int pending;
}
