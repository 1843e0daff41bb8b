package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * A ByteArrayOutputStream whose buffers come from, and go back to, a shared byte-array pool.
 */
public class PooledByteStream extends ByteArrayOutputStream {
    private final SampleBuffer pool;

    public PooledByteStream(SampleBuffer pool, int size) {
        this.pool = pool;
        // Buffers hold at least 256 bytes.
        this.buf = pool.acquireBuffer(Math.max(size, 256));
    }

    private void expand(int extra) {
        if (count + extra <= buf.length) {
            return;
        }
        // Takes twice the needed size. Example: count 300 plus 100 more asks for 800 bytes.
        byte[] newBuf = pool.acquireBuffer((count + extra) * 2);
        // The old data is copied before the old buffer goes back to the pool, where it can be
        // handed out again.
        System.arraycopy(buf, 0, newBuf, 0, count);
        pool.releaseBuffer(buf);
        buf = newBuf;
    }

    @Override
    public synchronized void write(byte[] buffer, int offset, int len) {
        expand(len);
        super.write(buffer, offset, len);
    }

    @Override
    public synchronized void write(int oneByte) {
        expand(1);
        super.write(oneByte);
    }

    @Override
    public void close() {
        pool.releaseBuffer(buf);
        // After close the stream holds no buffer and must not be written.
        buf = null;
    }

    @Override
    public void finalize() {
        pool.releaseBuffer(buf);
    }
}
