package unnamed;

import java.nio.ByteBuffer;

/**
 * The data a box is read from: a byte buffer, read at its current position.
 */
public final class BufferSource {
    public Object buffer;

    public BufferSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /** The current read position in the buffer. */
    public long position() {
        // Assumes buffer holds a ByteBuffer; anything else fails the cast.
        return ((ByteBuffer) this.buffer).position();
    }
}
