/*
 * Answers seek requests from two parallel lists of timestamps and values. For a requested time it
 * returns the floor entry and the next entry, or one entry twice. The constructor prepends a zero
 * pair when the first timestamp is positive, so early times resolve to the start.
 */
package unnamed;

public final class TimestampSeekMap implements SeekIndex {
    public final LongList timestamps;

    public final LongList values;

    public final long durationUs;

    public TimestampSeekMap(long durationUs, long[] values, long[] timestamps) {
        // Both arrays must have equal length, because entries are paired by index.
        Preconditions.checkArgument((values.length == timestamps.length));
        int length = timestamps.length;
        // Empty input, or input already starting at or below zero, is stored unchanged.
        if (length <= 0 || timestamps[0] <= 0L) {
            this.values = new LongList(length, 12);
            this.timestamps = new LongList(length, 12);
        } else {
            // A leading zero entry lets seeks before the first timestamp resolve to the start.
            int i = length + 1;
            // The capacity is one larger to make room for the prepended zero entry.
            LongList list = new LongList(i, 12);
            this.values = list;
            this.timestamps = new LongList(i, 12);
            list.add(0L);
            this.timestamps.add(0L);
        }
        this.values.addAll(values);
        this.timestamps.addAll(timestamps);
        this.durationUs = durationUs;
    }

    @Override
    public SeekPositionPair getSeekPositions(long timestampUs) {
        LongList timestampsUs = this.timestamps;
        if (timestampsUs.size == 0) {
            // With no entries, both positions are the start.
            SeekPosition start = SeekPosition.START;
            return new SeekPositionPair(start, start);
        } else {
            // Triggers SystemUtil's static initialization.
            String deviceInfo = SystemUtil.DEVICE_INFO;
            // Binary search for the last index whose timestamp does not exceed timestampUs.
            int high = timestampsUs.size - 1;
            int floorIndex = 0;
            int low = 0;
            while (low <= high) {
                int mid = (low + high) >>> 1;
                if (timestampsUs.get(mid) < timestampUs) {
                    low = mid + 1;
                } else {
                    high = mid - 1;
                }
            }
            // After the loop, high is the last index below timestampUs. Example, timestamps
            // [0,100,200]: seeking 150 ends with high=1, giving floor 100 and next 200. Seeking
            // 200 finds an exact match at index 2.
            int next = high + 1;
            if (next < timestampsUs.size && timestampsUs.get(next) == timestampUs) {
                floorIndex = next;
            } else if (high != -1) {
                // When high is -1 the request precedes every entry, and index 0 is used. Example,
                // [50,100] with a seek to 10 gives positions 50 and 100.
                floorIndex = high;
            }
            long floorTimeUs = timestampsUs.get(floorIndex);
            LongList list = this.values;
            SeekPosition floor = new SeekPosition(floorTimeUs, list.get(floorIndex));
            // An exact hit, or a time at or beyond the last entry, returns a single position
            // twice.
            if (floorTimeUs == timestampUs || floorIndex == this.timestamps.size - 1) {
                return new SeekPositionPair(floor, floor);
            }
            return new SeekPositionPair(floor, new SeekPosition(this.timestamps.get(floorIndex + 1), list.get(floorIndex + 1)));
        }
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public boolean isSeekable() {
        // With the zero prefix, any non-empty input gives at least two entries.
        return this.timestamps.size > 0;
    }
}
