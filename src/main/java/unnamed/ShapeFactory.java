package unnamed;

import android.content.res.Resources;

import java.util.Objects;

/**
 * Helpers of the icon shapes: round corners, the platform's icon mask and an equality test.
 */
public final class ShapeFactory {
    /** A Path per thread for building shapes. */
    public static final ResourcePool pool = new ResourcePool(13);
    /**
     * The path of the platform's adaptive icon mask (config_icon_mask), in the 100-unit box; a
     * circle when the platform does not say.
     */
    public static final String maskPathData = loadMaskPath();

    private ShapeFactory() {
    }

    /** A circular corner of the given size. */
    public static ArgbHolder newArgbHolder(int radius) {
        return new ArgbHolder(radius, 0);
    }

    public static boolean objectsEqual(Object a, Object b) {
        // Two nulls count as equal, and a null never equals a non-null.
        return Objects.equals(a, b);
    }

    private static String loadMaskPath() {
        // Four cubic arcs around (50, 50) with radius 50, so the circle fills the same 100-unit
        // box as the platform mask.
        String circle = "M50 0C77.6 0 100 22.4 100 50C100 77.6 77.6 100 50 100C22.4 100 0 77.6 0 50C0 22.4 22.4 0 50 0Z";
        try {
            Resources system = Resources.getSystem();
            int id = system.getIdentifier("config_icon_mask", "string", "android");
            // getIdentifier gives 0 when the platform has no such resource.
            if (id != 0) {
                String path = system.getString(id);
                // A blank mask string counts as missing, so the circle is used.
                if (path != null && !path.trim().isEmpty()) {
                    return path;
                }
            }
        } catch (RuntimeException ignored) {
            // No system resources (a plain JVM): the circle stands in.
        }
        return circle;
    }
}
