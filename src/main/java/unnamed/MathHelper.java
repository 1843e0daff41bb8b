package unnamed;

/**
 * Small float helpers of the tab indicator.
 */
public final class MathHelper {

    /**
     * (value - base) / divisor + offset; with divisor 2 and offset base this is the midpoint of
     * base and value, e.g. 10, 30 gives 20.
     */
    public static float scaledOffset(float value, float base, float divisor, float offset) {
        // Float division, so a divisor of 0 gives infinity or NaN rather than an exception.
        return (value - base) / divisor + offset;
    }

    /**
     * Rounds half up to the nearest int, e.g. 2.5 gives 3.
     */
    public static int roundToInt(float value) {
        return Math.round(value);
    }
}
