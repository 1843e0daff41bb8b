package unnamed;

import android.graphics.Bitmap;

/**
 * A pool of bitmaps for reuse: recycle gives one back.
 */
public interface BitmapRecycler {
    /**
     * After this call the pool owns the bitmap and may hand it out again.
     */
    void recycle(Bitmap bitmap);
}
