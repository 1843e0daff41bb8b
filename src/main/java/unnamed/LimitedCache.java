package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Bitmaps by key within a budget of bytes; the least recently used ones go first when it is
 * full. WorkRunner kind 3 sizes it from the app's heap.
 */
public final class LimitedCache extends LruCache<Object, Bitmap> {

    public LimitedCache(long maxBytes) {
        // LruCache takes an int, so a budget above Integer.MAX_VALUE bytes is clamped rather than
        // wrapped to a negative.
        super((int) Math.min(maxBytes, Integer.MAX_VALUE));
    }

    @Override
    protected int sizeOf(Object key, Bitmap value) {
        // Entries are weighed in bytes, which is the same unit as the budget.
        return value.getAllocationByteCount();
    }
}
