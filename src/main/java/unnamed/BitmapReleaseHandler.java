package unnamed;

import android.graphics.Bitmap;

/**
 * Told when a bitmap decode completed; it may give the bitmap back to the pool and fail the decode.
 */
public interface BitmapReleaseHandler {
    /**
     * Gets the pool as well as the bitmap, so the handler can give it back.
     */
    void releaseWithError(BitmapRecycler pool, Bitmap bitmap);
}
