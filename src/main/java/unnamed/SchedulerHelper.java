package unnamed;

/**
 * Re-evaluates its schedule; the argument says what caused the update.
 */
public interface SchedulerHelper {
    /**
     * reason is a code for what caused the update.
     */
    void update(int reason);
}
