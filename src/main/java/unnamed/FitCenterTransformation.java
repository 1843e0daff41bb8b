/*
 * Scales a bitmap so it fits within the requested output size, by delegating to
 * TransformUtils.fitCenter, and writes a fixed identifier into the disk cache key so every
 * instance maps to the same cache entries.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class FitCenterTransformation extends BitmapTransform {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(CacheKey.CHARSET);

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public final Bitmap transform(BitmapCache bitmapCache, Bitmap bitmap, int outWidth, int outHeight) {
        return TransformUtils.fitCenter(bitmapCache, bitmap, outWidth, outHeight);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof FitCenterTransformation;
    }

    @Override
    public final int hashCode() {
        // A single constant hash keeps hashCode consistent with equals, which treats every
        // instance of this class as equal.
        return 1572326941;
    }
}
