/*
 * An okio Sink that throws away every write by skipping byteCount bytes of the source buffer;
 * flush and close do nothing and timeout returns Timeout.NONE.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

public final class Buffer2 implements Sink {
    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        // getClass on a null source throws NullPointerException before anything is skipped.
        source.getClass();
        source.skip(byteCount);
    }

    @Override
    public void flush() {
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void close() {
    }
}
