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
        return factor * size / divisor + offset;
    }
}
