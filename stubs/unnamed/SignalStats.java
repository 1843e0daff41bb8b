// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads, renamed in this code), which
// no registry here serves. Ads never load in this build, so no signal is ever collected.
package unnamed;

/**
 * Timing of the offline signal collection: when the collector was made (under createdLock), when
 * the current batch started, the last event and the batch size.
 */
public final class SignalStats {
    public final Object createdLock = new Object();
    public long createdTime = System.currentTimeMillis();
    private long startTime = -1L;
    private long lastEventTime = -1L;
    private int batchSize;

    /** Notes one collected signal. */
    public final synchronized void recordEvent() {
        long now = System.currentTimeMillis();
        if (startTime < 0) {
            startTime = now;
        }
        lastEventTime = now;
        batchSize++;
    }

    public final synchronized long getStartTime() {
        return startTime;
    }

    public final synchronized long getLastEventTime() {
        return lastEventTime;
    }

    public final synchronized int getBatchSize() {
        return batchSize;
    }
}
