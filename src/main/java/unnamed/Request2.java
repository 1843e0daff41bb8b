/*
 * Keeps state between calls: the first adjusted timestamp fixes the offset for all later ones, and
 * each timestamp is unwrapped against the previous one. Every method synchronizes on the instance.
 */
package unnamed;

/**
 * Turns the 90 kHz timestamps of an MPEG stream into sample times in microseconds that start at
 * the first sample time, and follows the 33-bit wrap-around of those timestamps. anchor is the
 * last unadjusted time and offset the shift added to it; both are -9223372036854775807 (unset)
 * until the first timestamp arrives.
 */
public final class Request2 {
    private static final long UNSET = -9223372036854775807L;
    /**
     * 2 to the 33rd, the range of a 33-bit timestamp.
     */
    private static final long MAX_PTS_PLUS_ONE = 0x200000000L;

    private final long firstSampleTimestampUs;
    public long offset = UNSET;
    public long anchor = UNSET;

    public Request2() {
        this(0L);
    }

    public Request2(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }

    /**
     * The time of the first sample, or unset when none was given.
     */
    public synchronized long currentPosition() {
        // Long.MAX_VALUE as the first time means none was given.
        return firstSampleTimestampUs == Long.MAX_VALUE ? UNSET : firstSampleTimestampUs;
    }

    /**
     * The shift added to each timestamp, or unset before the first one.
     */
    public synchronized long duration() {
        return offset;
    }

    /**
     * Adjusts a 90 kHz timestamp, taking the wrap-around nearest the last timestamp, and returns
     * the sample time in microseconds.
     */
    public synchronized long adjustTimestamp(long pts90Khz) {
        if (pts90Khz == UNSET) {
            return UNSET;
        }
        if (anchor != UNSET) {
            long lastPts = anchor * 90000L / 1000000L;
            // Example: a last pts of 2^33 minus 900 gives count 1, so a new pts of 900 becomes 900
            // plus 2^33. That is 1800 ticks ahead, chosen over 900 itself, which lies far behind.
            long closestWrapCount = (lastPts + MAX_PTS_PLUS_ONE / 2) / MAX_PTS_PLUS_ONE;
            long ptsWrapBelow = pts90Khz + MAX_PTS_PLUS_ONE * (closestWrapCount - 1);
            long ptsWrapAbove = pts90Khz + MAX_PTS_PLUS_ONE * closestWrapCount;
            pts90Khz = Math.abs(ptsWrapBelow - lastPts) < Math.abs(ptsWrapAbove - lastPts) ? ptsWrapBelow : ptsWrapAbove;
        }
        // 90000 ticks make 1,000,000 microseconds.
        long timeUs = pts90Khz * 1000000L / 90000L;
        if (offset == UNSET) {
            // With a first time of 0 and a first pts of 900000 (10 s), offset is minus 10,000,000,
            // so the first sample returns 0.
            offset = firstSampleTimestampUs == Long.MAX_VALUE ? 0L : firstSampleTimestampUs - timeUs;
            // Wakes threads waiting on this instance for the offset to be set.
            notifyAll();
        }
        anchor = timeUs;
        return timeUs + offset;
    }
}
