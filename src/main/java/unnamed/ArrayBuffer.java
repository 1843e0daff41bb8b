package unnamed;

/**
 * Nine values, a 3x3 matrix in row order.
 */
public final class ArrayBuffer {
    /**
     * Entry (row r, column c) is at index r * 3 + c, so index 4 is the centre.
     */
    public final float[] data = new float[9];
}
