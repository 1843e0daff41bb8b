package unnamed;

/**
 * An item kept ready in a pool for reuse.
 */
public class PoolItem {
}
