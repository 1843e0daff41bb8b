package unnamed;

/**
 * Tells the current wall-clock time in milliseconds.
 */
public interface TimeSource extends Clock {
    long now();
}
