/*
 * Merges a run of sample buffers into this one buffer. append copies each sample's bytes onto this
 * object's data, takes the time and flag 1 from the first sample, and records the last sample's
 * time. reset clears the count so a new run can start. append refuses a sample by returning false
 * once the count reaches maxSampleCount or the merged bytes would pass the size cap.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BufferedSampleQueue extends BaseBuffer {
    public long lastTimestampUs;
    public int sampleCount;
    /**
     * Not set by the constructor, and checked only while at least one sample is held, so the first
     * append of a run is never refused by it.
     */
    public int maxSampleCount;

    public BufferedSampleQueue(int i) {
        super(i);
    }

    @Override
    public final void reset() {
        super.reset();
        this.sampleCount = 0;
    }

    public final int getSampleCount() {
        return this.sampleCount;
    }

    public final boolean append(BaseBuffer buffer) {
        // An incoming sample must carry none of these three flags; a sample with any of them fails
        // the precondition instead of being merged.
        Preconditions.checkArgument(!buffer.hasFlag(1073741824));
        Preconditions.checkArgument(!buffer.hasFlag(268435456));
        Preconditions.checkArgument(!buffer.hasFlag(4));
        // Both limits apply only after the first sample: an empty queue takes any sample, even one
        // larger than the byte cap.
        if (hasSamples()) {
            if (this.sampleCount >= this.maxSampleCount) {
                return false;
            }
            ByteBuffer byteBuffer = buffer.data;
            if (byteBuffer != null) {
                ByteBuffer byteBuffer2 = this.data;
                // the merged data may not grow beyond 3072000 bytes
                if (byteBuffer2 != null && byteBuffer2.position() + byteBuffer.remaining() > 3072000) {
                    return false;
                }
            }
        }
        // Post-increment: i holds the count from before this sample, so i == 0 marks the first
        // sample of a run.
        int i = this.sampleCount;
        this.sampleCount = i + 1;
        if (i == 0) {
            this.timeUs = buffer.timeUs;
            if (buffer.hasFlag(1)) {
                // flags is written only when the first sample has flag 1; otherwise this method
                // leaves flags as it was.
                this.flags = 1;
            }
        }
        ByteBuffer byteBuffer3 = buffer.data;
        if (byteBuffer3 != null) {
            // ensureCapacity makes room for the remaining bytes before put, which would otherwise
            // overflow; put advances both buffers' positions, so the source sample is consumed.
            ensureCapacity(byteBuffer3.remaining());
            this.data.put(byteBuffer3);
        }
        this.lastTimestampUs = buffer.timeUs;
        return true;
    }

    public final boolean hasSamples() {
        return this.sampleCount > 0;
    }
}
