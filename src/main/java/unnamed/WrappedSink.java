/*
 * Sink with two modes chosen by kind. Kind 0 wraps another WrappedSink, so each close, flush and
 * write runs between enter and exit of a WatchdogTimeout, and an expired watchdog becomes a
 * timeout exception. Any other kind writes buffer segments directly to an OutputStream and checks
 * a Timeout before each segment. Written bytes are removed from the source buffer, and every
 * throwable leaves through rethrow$ without being wrapped.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class WrappedSink implements Sink {
    public final int kind;
    /**
     * In kind 0, delegate is the watchdog and inner the wrapped sink; otherwise delegate is the
     * OutputStream and inner its Timeout.
     */
    public final Object delegate;
    public final Object inner;

    public WrappedSink(Object v, int acc, Object s) {
        this.kind = acc;
        this.delegate = v;
        this.inner = s;
    }

    @Override
    public final Timeout timeout() {
        // Kind 0 exposes the watchdog itself as its timeout.
        switch (this.kind) {
            case 0:
                return (WatchdogTimeout) this.delegate;
            default:
                return (Timeout) this.inner;
        }
    }

    @Override
    public final void close() {
        try {
            int i = this.kind;
            Object obj = this.delegate;
            // The wrapped close runs between enter and exit. If exit returns true after an
            // IOException, the watchdog's timeout exception built around it is thrown instead. Any
            // other throwable still exits the watchdog, and a normal return with exit true throws
            // a timeout exception with no cause.
            if (i == 0) {
                WatchdogTimeout watchdog = (WatchdogTimeout) obj;
                WrappedSink sink = (WrappedSink) this.inner;
                watchdog.enter();
                try {
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        sink.close();
                    } catch (IOException e) {
                        if (watchdog.exit()) {
                            e = watchdog.newTimeoutException(e);
                        }
                        throw e;
                    }
                } catch (Throwable th) {
                    watchdog.exit();
                    throw th;
                }
                if (watchdog.exit()) {
                    throw watchdog.newTimeoutException(null);
                }
            } else {
                ((OutputStream) obj).close();
            }
        } catch (Throwable th2) {
            throw rethrow$(th2);
        }
    }

    @Override
    public final void flush() {
        try {
            int i = this.kind;
            Object obj = this.delegate;
            if (i == 0) {
                // Uses the same enter and exit handling as close.
                WatchdogTimeout watchdog = (WatchdogTimeout) obj;
                WrappedSink sink = (WrappedSink) this.inner;
                watchdog.enter();
                try {
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        sink.flush();
                    } catch (IOException e) {
                        if (watchdog.exit()) {
                            e = watchdog.newTimeoutException(e);
                        }
                        throw e;
                    }
                } catch (Throwable th) {
                    watchdog.exit();
                    throw th;
                }
                if (watchdog.exit()) {
                    throw watchdog.newTimeoutException(null);
                }
            } else {
                ((OutputStream) obj).flush();
            }
        } catch (Throwable th2) {
            throw rethrow$(th2);
        }
    }

    @Override
    public final void write2(Buffer3 buffer3, long j) {
        long j2;
        try {
            int i = this.kind;
            Object obj = this.delegate;
            Object obj2 = this.inner;
            buffer3.getClass();
            if (i == 0) {
                // Rejects a count larger than the buffer's size before anything is written.
                FileUtils2.checkOffsetAndCount(buffer3.size, 0, j);
                while (j > 0) {
                    BufferSegment segment = buffer3.head;
                    segment.getClass();
                    long j3 = 0;
                    // Write at most 64 KiB per timed call, whole segments where possible.
                    while (true) {
                        // Adds segment lengths from the head until the sum reaches 65536 or covers
                        // the requested count, so a chunk ends at a segment boundary. Example:
                        // 100000 bytes in 8192-byte segments writes 65536, then 34464.
                        if (j3 >= 65536) {
                            j2 = j;
                            break;
                        }
                        j3 += (long) (segment.limit - segment.pos);
                        if (j3 >= j) {
                            j2 = j;
                            j3 = j;
                            break;
                        }
                        segment = segment.next;
                        segment.getClass();
                    }
                    WatchdogTimeout watchdog = (WatchdogTimeout) obj;
                    WrappedSink sink = (WrappedSink) obj2;
                    watchdog.enter();
                    try {
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            sink.write2(buffer3, j3);
                        } catch (IOException e) {
                            if (watchdog.exit()) {
                                e = watchdog.newTimeoutException(e);
                            }
                            throw e;
                        }
                    } catch (Throwable th) {
                        watchdog.exit();
                        throw th;
                    }
                    if (watchdog.exit()) {
                        throw watchdog.newTimeoutException(null);
                    }
                    // j2 holds the count before this chunk, so j becomes the number of bytes still
                    // to write.
                    j = j2 - j3;
                }
                return;
            }
            // Direct mode checks the timeout before each segment, writes at most what is left of
            // the head segment, and pops and recycles a segment once it is empty. Example: 10
            // bytes with a 4-byte head write 4, then 6 from the next segment.
            FileUtils2.checkOffsetAndCount(buffer3.size, 0, j);
            while (j > 0) {
                ((Timeout) obj2).throwIfReached();
                BufferSegment segment2 = buffer3.head;
                segment2.getClass();
                int min = (int) Math.min(j, (long) (segment2.limit - segment2.pos));
                ((OutputStream) obj).write(segment2.data, segment2.pos, min);
                segment2.pos += min;
                long j4 = (long) min;
                j -= j4;
                buffer3.size -= j4;
                int i2 = segment2.pos;
                if (i2 == segment2.limit) {
                    buffer3.head = segment2.pop();
                    SegmentRecycler.recycle(segment2);
                }
            }
        } catch (Throwable th2) {
            throw rethrow$(th2);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "AsyncTimeout.sink(" + ((WrappedSink) this.inner) + ")";
            default:
                return "sink(" + ((OutputStream) this.delegate) + ")";
        }
    }

    /**
     * Throws th unchanged; the unchecked generic cast lets checked exceptions pass through methods
     * that do not declare them, and the return type lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
        throw (T) th;
    }
}
