/*
 * Wraps an okio Source, counts the bytes read through it and notifies a ProgressTracker when the
 * total changes.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.Source;

public final class ProgressSource extends ForwardingStreamSource {
    public long bytesRead;
    public long lastReportedBytes;
    public final ProgressTracker tracker;

    public ProgressSource(ProgressTracker dispatcher, Source delegate) {
        super(delegate);
        this.tracker = dispatcher;
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        // Asks for the byteCount the caller passed.
        long read = super.read(sink, byteCount);
        // End of stream (-1) adds nothing to bytesRead.
        long counted = read != -1L ? read : 0L;
        ProgressTracker dispatcher = this.tracker;
        this.bytesRead += counted;
        // Posts only when a listener is set and the count has moved since the last post, so
        // zero-byte reads post nothing.
        if (dispatcher.listener != null && this.lastReportedBytes != this.bytesRead) {
            this.lastReportedBytes = this.bytesRead;
            ProgressTracker.handler.post(new TaskDispatcher(3, this));
        }
        return read;
    }
}
