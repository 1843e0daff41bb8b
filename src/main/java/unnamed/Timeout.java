/*
 * Holds a relative timeout and an optional absolute deadline, both in nanoseconds, with setters
 * that return this for chaining. throwIfReached checks the current thread's interrupt flag first
 * and then the deadline against System.nanoTime. NONE is one shared NoOpTimeout.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class Timeout {
    public static final NoOpTimeout NONE = new NoOpTimeout();
    public boolean deadlineSet;
    public long deadlineNanos;
    public long timeoutNanos;

    // The timeout is given in milliseconds.
    public Timeout timeout(long timeout) {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Negative values go to Logger2.throwIllegalArgument, and null is returned only if that
        // call returns.
        if (timeout < 0) {
            Logger2.throwIllegalArgument("timeout < 0: " + timeout);
        } else {
            // For example, 1500 ms is stored as 1_500_000_000 ns.
            this.timeoutNanos = unit.toNanos(timeout);
            return this;
        }
        return null;
    }

    public Timeout clearDeadline() {
        this.deadlineSet = false;
        return this;
    }

    public Timeout deadline(long deadline) {
        this.deadlineSet = true;
        this.deadlineNanos = deadline;
        return this;
    }

    public void throwIfReached() throws InterruptedIOException {
        // The deadline is an absolute nanoTime value, such as System.nanoTime() plus 1_000_000_000
        // for one second. Subtracting before comparing keeps the check correct if nanoTime wraps.
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException("interrupted");
        } else if (this.deadlineSet && this.deadlineNanos - System.nanoTime() <= 0) {
            throw new InterruptedIOException("deadline reached");
        }
    }

    public Timeout clearTimeout() {
        this.timeoutNanos = 0;
        return this;
    }

    public long deadlineNanoTime() {
        if (this.deadlineSet) {
            return this.deadlineNanos;
        } else {
            // Asking for the deadline when none is set goes to Logger2.throwIllegalState.
            Logger2.throwIllegalState("No deadline");
            return 0L;
        }
    }

    public boolean hasDeadline() {
        return this.deadlineSet;
    }
}
