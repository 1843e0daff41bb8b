package unnamed;

import com.bumptech.glide.util.LruCache;

/**
 * A size-bounded LRU cache (Glide's LruCache). Subclasses give each value's size and hear about
 * each entry that is evicted.
 */
public class ResourceBase extends LruCache {
    /**
     * maxSize is in the units sizeOf returns; with the default size of 1 it is a count of entries.
     */
    public ResourceBase(long maxSize) {
        super(maxSize);
    }

    /**
     * The size of one value; 1 unless a subclass says otherwise.
     */
    public int sizeOf(Object value) {
        return 1;
    }

    /**
     * Called for each entry that leaves the cache to make room.
     */
    public void onEvicted(Object key, Object value) {
    }

    @Override
    protected int getSize(Object item) {
        // Routes Glide's sizing to sizeOf, so subclasses override the plain method.
        return sizeOf(item);
    }

    @Override
    protected void onItemEvicted(Object key, Object item) {
        // Glide's eviction callback, handed on to onEvicted.
        onEvicted(key, item);
    }
}
