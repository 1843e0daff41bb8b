package unnamed;

/**
 * The error a UTF-8 encoder raises when the next character does not fit in the output array.
 */
public final class Utf8Failures {

    private Utf8Failures() {
    }

    /** Throws ArrayIndexOutOfBoundsException naming the character and the index it did not fit at. */
    public static void outOfSpace(char c, int index) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + index);
    }
}
