package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * An immutable sequence of bytes, as protobuf messages hold bytes fields and take their input.
 */
public final class ByteString {
    /** The empty byte string. */
    public static final ByteString EMPTY = new ByteString(new byte[0]);

    /**
     * This array is never handed out; only copies leave, which keeps the value immutable.
     */
    private final byte[] bytes;

    /**
     * Takes the array without copying; only the factories here call it, each with a fresh array.
     */
    private ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    /** A byte string holding a copy of {@code length} bytes of the array from {@code offset}. */
    public static ByteString copyFrom(byte[] bytes, int offset, int length) {
        // Copies, so later changes to the caller's array do not show.
        return new ByteString(Arrays.copyOfRange(bytes, offset, offset + length));
    }

    /** A byte string holding a copy of the array. */
    public static ByteString copyFrom(byte[] bytes) {
        return copyFrom(bytes, 0, bytes.length);
    }

    /** The UTF-8 bytes of the text. */
    public static ByteString copyFromUtf8(String text) {
        return new ByteString(text.getBytes(StandardCharsets.UTF_8));
    }

    public int size() {
        return bytes.length;
    }

    public boolean isEmpty() {
        return bytes.length == 0;
    }

    /** The byte at the index. */
    public byte byteAt(int index) {
        return bytes[index];
    }

    /** A copy of the bytes. */
    public byte[] toByteArray() {
        // A copy, so callers cannot change the held bytes.
        return bytes.clone();
    }

    /** The bytes read as UTF-8 text. */
    public String toStringUtf8() {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Override
    public boolean equals(Object o) {
        // Equal when the contents match, whatever the instance.
        return o instanceof ByteString && Arrays.equals(bytes, ((ByteString) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        // Shows only the length, never the bytes.
        return "ByteString{size=" + bytes.length + "}";
    }
}
