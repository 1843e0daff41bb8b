package unnamed;

/**
 * A cache whose entries count as fresh for ttlMillis after they were stored.
 */
public final class TimedCache {
    public final long ttlMillis;

    public TimedCache(long ttlMillis) {
        this.ttlMillis = ttlMillis;
    }
}
