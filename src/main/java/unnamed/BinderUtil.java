package unnamed;

/**
 * Small arithmetic helpers of the views.
 */
public final class BinderUtil {

    /**
     * Offsets a position by a share of a size: factor * size / divisor + offset. Moving a view's
     * corner by (1 - scale) * width / 2 keeps it centred when scaled about its centre.
     */
    public static float scaleAndOffset(float factor, float size, float divisor, float offset) {
        // With factor 0.5 (from scale 0.5), size 200, divisor 2 and offset 10, the result is 0.5 *
        // 200 / 2 + 10 = 60.
        return factor * size / divisor + offset;
    }

    /**
     * The degrees of a video rotation mode: 1 none, 2 90, 3 180, 4 270.
     */
    public static int toDegrees(int rotationMode) {
        switch (rotationMode) {
            case 2:
                return 90;
            case 3:
                return 180;
            case 4:
                return 270;
            default:
                // Mode 1 and any unknown mode give 0.
                return 0;
        }
    }
}
