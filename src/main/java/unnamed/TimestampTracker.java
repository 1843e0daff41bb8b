package unnamed;

public final class TimestampTracker {
    public final Object startTimeLock = new Object();
    public final Object batchLock = new Object();
    public final Object createdLock = new Object();
    public final Object pingLock = new Object();
    public final Object eventLock = new Object();
    public long startTime = 0;
    public int batchSize = 0;
    public long createdTime = 0;
    public long lastPingTime = 0;
    public long lastEventTime = 0;

    public TimestampTracker() {
    }

    /**
     * Return the start time.
     *
     * @return {@link #startTime} Start time.
     */
    public final synchronized long getStartTime() {
        synchronized (this.startTimeLock) {
            return this.startTime;
        }
    }

    /**
     * Set the value for start time.
     *
     * @param startTime Start Time.
     */
    public final synchronized void setStartTime(long startTime) {
        synchronized (this.startTimeLock) {
            this.startTime = startTime;
        }
    }

    /**
     * Return the batch size.
     *
     * @return {@link #batchSize} Batch size.
     */
    public final int getBatchSize() {
        synchronized (this.batchLock) {
            return this.batchSize;
        }
    }

    /**
     * Set the batch size.
     */
    public final void setBatchSize(int batchSize) {
        synchronized (this.batchLock) {
            this.batchSize = batchSize;
        }
    }

    /**
     * Return the last ping time.
     *
     * @return {@link #lastPingTime} Last ping time.
     */
    public final synchronized long getLastPingTime() {
        synchronized (this.pingLock) {
            return this.lastPingTime;
        }
    }

    /**
     * Return the last event time.
     *
     * @return {@link #lastEventTime} Last event time.
     */
    public final synchronized long getLastEventTime() {
        synchronized (this.eventLock) {
            return this.lastEventTime;
        }
    }
}
