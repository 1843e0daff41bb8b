package unnamed;

import java.io.IOException;

/**
 * Reads big-endian values from a byte source, as image header parsers need them.
 */
public interface ByteReader {
    /** Reads two bytes as an unsigned big-endian value. */
    int readShort() throws IOException;

    /** Reads one byte as an unsigned value. */
    short readByte() throws IOException;

    /** Skips up to count bytes and returns how many were skipped. */
    long skip(long count) throws IOException;
}
