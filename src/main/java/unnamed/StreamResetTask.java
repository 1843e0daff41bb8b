/*
 * A named task on an Http2Connection that resets one stream with error code 9 and then removes
 * that stream id from the connection's pushRequests. The two constructors differ only in mode, 1
 * or 0, and both branches of runOnce do the same work and return -1.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class StreamResetTask extends QueuedEvent {
    public final int mode;
    public final Http2Connection connection;
    public final int streamId;

    /**
     * Passes the name and a true flag to the QueuedEvent parent and sets mode 1; the headers list
     * is not stored.
     */
    public StreamResetTask(final String name, final Http2Connection connection, final int streamId, final List headers) {
        super(name, true);
        this.mode = 1;
        this.connection = connection;
        this.streamId = streamId;
    }

    public StreamResetTask(final String name, final Http2Connection connection, final int streamId, final List headers, final boolean alternate) {
        super(name, true);
        this.mode = 0;
        this.connection = connection;
        this.streamId = streamId;
    }

    @Override
    public final long runOnce() {
        final int mode = this.mode;
        switch (mode) {
            default: {
                // Requires the connection's pushObserver to be set; a null one throws
                // NullPointerException before any write.
                this.connection.pushObserver.getClass();
                try {
                    // keeps the IOException handler valid whatever the writer call declares
                    if (false) {
                        throw (IOException) null;
                    }
                    // An IOException from the reset is caught and dropped, and it skips the
                    // removal below, so the id is removed only after a successful write.
                    this.connection.writer.resetStream(this.streamId, 9);
                    // pushRequests is changed while holding the connection's monitor.
                    synchronized (this.connection) {
                        this.connection.pushRequests.remove(this.streamId);
                    }
                } catch (IOException ex) {
                }
                return -1L;
            }
            case 0: {
                this.connection.pushObserver.getClass();
                try {
                    // keeps the IOException handler valid whatever the writer call declares
                    if (false) {
                        throw (IOException) null;
                    }
                    this.connection.writer.resetStream(this.streamId, 9);
                    synchronized (this.connection) {
                        this.connection.pushRequests.remove(this.streamId);
                    }
                } catch (IOException ex2) {
                }
                return -1L;
            }
        }
    }
}
