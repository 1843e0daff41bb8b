package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * An output stream whose bytes are read back as a ByteString.
 */
public final class ByteStringOutput extends ByteArrayOutputStream {
    public ByteString toByteString() {
        // Copies the bytes written so far; later writes do not change the result.
        return ByteString.copyFrom(toByteArray());
    }
}
