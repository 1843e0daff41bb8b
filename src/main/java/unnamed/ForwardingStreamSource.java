/*
 * Passes reads, timeout and close straight to the wrapped source; a subclass overrides read or
 * close to see the data pass, while timeout and toString are final and cannot change.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

/**
 * A source that hands every call to delegate (okio's ForwardingSource); subclasses look at the
 * bytes on their way through.
 */
public abstract class ForwardingStreamSource implements Source {
    public final Source delegate;

    public ForwardingStreamSource(Source delegate) {
        // getClass() throws NullPointerException on null, so a missing delegate fails here instead
        // of at the first read.
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        sink.getClass();
        return this.delegate.read(sink, byteCount);
    }

    @Override
    public final Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "(" + this.delegate + ")";
    }
}
