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
    /** The shape shapePath was made for. */
    public static IconShape currentShape;
    /** The outline of currentShape, in the 100-unit box. */
    public static Path shapePath;

    /** The outline of a shape in the 100-unit box its path data uses. */
    public static Path createShapePath(IconShape shape) {
        // Nothing is scaled here; the path stays in the 100-unit box of the shape's path data.
        return shape.path.getPath();
    }
}
