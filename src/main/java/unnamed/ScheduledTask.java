package unnamed;

/**
 * Work that a broadcast sets off.
 */
public interface ScheduledTask {
    /**
     * Starts the work; the broadcast's data is not passed in.
     */
    void trigger();
}
