package unnamed;

import android.graphics.Bitmap;

/**
 * An icon picture as the icon cache hands it out.
 */
public final class CachedIcon {
    /**
     * Null until a picture is set.
     */
    public Bitmap bitmap;
}
