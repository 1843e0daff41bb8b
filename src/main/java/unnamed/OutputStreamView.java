/*
 * Adapts an okio Buffer to the OutputStream API. close() and flush() do nothing because writes
 * land in memory immediately. The array write rejects a null array with NullPointerException and
 * leaves offset and length checks to Buffer.write.
 */
package unnamed;

import java.io.OutputStream;

import okio.Buffer;

/**
 * Presents a Buffer as an OutputStream; every byte goes straight to the buffer.
 */
public final class OutputStreamView extends OutputStream {
    public final Buffer channel;

    public OutputStreamView(Buffer buffer) {
        this.channel = buffer;
    }

    public final String toString() {
        return channel + ".outputStream()";
    }

    public final void close() {
    }

    public final void flush() {
    }

    /**
     * Buffer.writeByte keeps only the low 8 bits, so write(0x1FF) stores 0xFF.
     */
    public final void write(int i) {
        this.channel.writeByte(i);
    }

    public final void write(byte[] data, int offset, int length) {
        // Throws NullPointerException for a null array before the buffer is touched.
        data.getClass();
        this.channel.write(data, offset, length);
    }
}
