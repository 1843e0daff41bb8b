package unnamed;

/**
 * Takes data that belongs to a point in time.
 */
public interface TimedConsumer {
    void postDelayedRunnable(long time, BitReader data);
}
