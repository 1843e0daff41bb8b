/*
 * Decorates an okio Sink by passing each call straight to the wrapped delegate. Subclasses
 * override write, flush or close to observe or change the data, while timeout and toString stay
 * fixed.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

public abstract class ForwardingSink
implements Sink {
    public final Sink delegate;

    public ForwardingSink(Sink delegate) {
        // Rejecting null here lets every later call use the delegate without checking it.
        if (delegate == null) {
            throw new NullPointerException("delegate == null");
        }
        this.delegate = delegate;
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
    public void flush() throws IOException {
        this.delegate.flush();
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        if (source == null) {
            throw new NullPointerException("source == null");
        }
        this.delegate.write(source, byteCount);
    }

    @Override
    public final String toString() {
        String name = this.getClass().getSimpleName();
        Sink sink = this.delegate;
        return name + "(" + sink + ")";
    }
}
