package unnamed;

import android.graphics.Bitmap;

/**
 * The in-memory part of an image cache: decoded bitmaps by key.
 */
public interface MemoryStore {
    /** The bitmap kept under the key, or null. */
    Bitmap get(Object key);

    /** Keeps the bitmap under the key, as far as the store's budget allows. */
    void put(Object key, Bitmap bitmap);
}
