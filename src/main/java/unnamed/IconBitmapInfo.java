package unnamed;

import android.graphics.Bitmap;

/**
 * An icon drawn into a bitmap, with the colour that dominates it.
 */
public final class IconBitmapInfo {
    public Bitmap bitmap;
    /**
     * The colour that dominates the bitmap, as an Android colour int.
     */
    public int color;
}
