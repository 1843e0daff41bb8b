package unnamed;

import java.io.IOException;

public abstract class ForwardingSource implements StreamSource {
    public final StreamSource delegate;

    public ForwardingSource(StreamSource delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public long read(SegmentBuffer sink, long byteCount) {
        sink.getClass();
        return this.delegate.read(sink, 8192L);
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
