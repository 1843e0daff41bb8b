package unnamed;

import android.graphics.Bitmap;

/**
 * A bitmap handed on as a resource, with the pool it goes back to when it is recycled.
 */
public final class BitmapSource implements ResourceSize {
    public final BitmapRecycler pool;
    public final Bitmap bitmap;

    public BitmapSource(BitmapRecycler pool, Bitmap bitmap) {
        this.pool = pool;
        this.bitmap = bitmap;
    }

    @Override
    public Object get() {
        // Still returns the bitmap after recycle(), which does not clear this field.
        return this.bitmap;
    }

    @Override
    public int size() {
        // The allocation size, so a reconfigured pooled bitmap reports its full buffer.
        return this.bitmap.getAllocationByteCount();
    }

    /** Gives the bitmap back to the pool. */
    public void recycle() {
        this.pool.recycle(this.bitmap);
    }
}
