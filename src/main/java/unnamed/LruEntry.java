package unnamed;

/**
 * One sample of the weighted sample window of LruCache2: its sequence number, weight and value.
 */
public final class LruEntry {
    public int sequence;
    /**
     * No field is checked here; the cache sets all three.
     */
    public int weight;
    public float value;
}
