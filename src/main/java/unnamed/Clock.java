package unnamed;

/**
 * A source of the current time in milliseconds (wall time or time since boot).
 */
public interface Clock {
    /**
     * Compare only readings of the same clock; implementations differ in base.
     */
    long now();
}
