package unnamed;

/**
 * A callback run once when a piece of work has completed.
 */
public interface CompletionCallback {
    /**
     * Invoked once when the work completes; it neither receives nor returns a result.
     */
    void zza();
}
