package unnamed;

/**
 * Int helpers of the tab indicator drawing, and the table that maps an indicator mode to the
 * case of its underline.
 */
public final class DrawingUtils {
    /**
     * Underline case by mode ordinal: mode 1 draws an underline, modes 2 and 3 none, mode 4 the
     * default.
     */
    public static final int[] MODE_SWITCH_MAP = {1, 2, 3, 4};

    /**
     * (value - base) / divisor + offset; with divisor 2 and offset base this is the midpoint of
     * base and value, e.g. 100, 300 gives 200.
     */
    public static int center(int value, int base, int divisor, int offset) {
        // Integer division truncates toward zero: 301, 100, 2, 100 give 100 + 100 = 200, and the
        // half pixel is dropped.
        return (value - base) / divisor + offset;
    }

    /**
     * Indicator modes count from 1, so mode 1 has ordinal 0.
     */
    public static int modeOrdinal(int mode) {
        // Mode 0 gives -1, which is outside MODE_SWITCH_MAP.
        return mode - 1;
    }
}
