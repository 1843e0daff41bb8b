/*
 * An ordered data stream that can move to any absolute byte position. Both constructors mark the
 * start of the stream, and seek uses that mark to rewind before skipping forward.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableByteOrderedDataInputStream extends OrderedDataInputStream {
    public SeekableByteOrderedDataInputStream(InputStream inputStream) {
        super(inputStream);
        if (!inputStream.markSupported()) {
            Log2.error("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
            throw null;
        }
        // The largest read limit asks the stream to keep the mark valid however far reading goes,
        // so reset can return to the start.
        this.stream.mark(Integer.MAX_VALUE);
    }

    public SeekableByteOrderedDataInputStream(byte[] bytes) {
        super(bytes);
        this.stream.mark(Integer.MAX_VALUE);
    }

    public final void seek(long target) throws IOException {
        int current = this.position;
        // Moving backwards rewinds to the start and skips the full target; moving forward skips
        // only the gap. From position 100, seeking 40 rewinds and skips 40, while seeking 150
        // skips 50.
        if (current > target) {
            this.position = 0;
            this.stream.reset();
        } else {
            target -= current;
        }
        skipFully((int) target);
    }
}
