/*
 * Growable byte store that appends slices while enabled and drops writes otherwise.
 */
package unnamed;

import java.util.Arrays;

public final class ResizableByteBuffer {
    public static final byte[] SIGNATURE = new byte[]{0, 0, 1};

    public byte[] buffer;
    public int limit;
    public int size;
    public boolean enabled;

    // Appends bytes[offset, end); when full, the buffer grows to twice the needed size.
    public final void write(byte[] bytes, int offset, int end) {
        // When enabled, buffer must already be non-null, as its length is read below.
        if (!enabled) {
            return;
        }

        // end must not be below offset; offset 4 and end 10 copy six bytes.
        int localLength = end - offset;

        if (buffer.length < size + localLength) {
            // Example: size 10 plus 6 incoming bytes on a 12-byte buffer gives a new length of 32.
            buffer = Arrays.copyOf(buffer, size + localLength + size + localLength);
        }

        System.arraycopy(bytes, offset, buffer, size, localLength);
        size += localLength;
    }
}
