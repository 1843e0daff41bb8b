package unnamed;

import android.graphics.Bitmap;

/**
 * A bitmap as a loaded resource, with the pool it goes back to.
 */
public final class BitmapResources implements ResourceSize {
    public final Bitmap bitmap;
    public final BitmapRecycler pool;

    public BitmapResources(Bitmap bitmap, BitmapRecycler pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    /**
     * The resource of the bitmap, or null for a null bitmap.
     */
    public static BitmapResources obtain(BitmapRecycler pool, Bitmap bitmap) {
        // A failed decode yields no resource rather than one holding null.
        if (bitmap == null) {
            return null;
        }
        return new BitmapResources(bitmap, pool);
    }

    @Override
    public Object get() {
        return bitmap;
    }

    @Override
    public int size() {
        // Counts the whole allocation, which can exceed the pixels shown when a larger pooled
        // bitmap was reused.
        return bitmap.getAllocationByteCount();
    }
}
