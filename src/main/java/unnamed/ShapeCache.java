package unnamed;

import android.graphics.Bitmap;
import android.graphics.Path;

/**
 * The mask bitmap and outline path built for the current icon shape; cleared when the shape or the
 * icon pack changes, so that the next icon rebuilds them.
 */
public final class ShapeCache {
    public static Bitmap cachedMask;
    public static Path cachedOutline;
}
