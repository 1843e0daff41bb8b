package unnamed;

/**
 * A piece of work that runs under its owner's guard and returns a result.
 */
public interface CriticalTask {
    /**
     * Nothing here limits what it returns, null included.
     */
    Object runTask();
}
