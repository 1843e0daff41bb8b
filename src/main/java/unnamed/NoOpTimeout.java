package unnamed;

/**
 * The timeout that never fires ({@link Timeout#NONE}): setting a timeout or a deadline changes
 * nothing, and it is never reached.
 */
public final class NoOpTimeout extends Timeout {
    @Override
    public Timeout timeout(long timeout) {
        // Returns itself unchanged, so the shared NONE is never altered.
        return this;
    }

    @Override
    public Timeout deadline(long deadline) {
        return this;
    }

    @Override
    public void throwIfReached() {
    }
}
