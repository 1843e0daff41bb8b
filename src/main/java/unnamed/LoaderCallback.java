package unnamed;

/**
 * One class for several small callback roles; kind picks the role. Kind 1 takes the closed-caption
 * packets that a reordering queue releases in timestamp order and writes them to the caption
 * tracks of its EventRequest (kind 29).
 */
public class LoaderCallback implements PacketConsumer {
    public final int kind;
    public final Object target;

    public LoaderCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * A packet starts with a byte holding the process flag (0x40) and the number of 3-byte caption
     * constructs, then one reserved byte. Without the flag nothing is written; otherwise each
     * track gets the constructs as one key-frame sample at timeUs (when the time is known).
     */
    @Override
    public void consume(long timeUs, BitReader reader) {
        // extra must hold the SampleSource array of the caption tracks.
        SampleSource[] tracks = (SampleSource[]) ((EventRequest) target).extra;
        int firstByte = reader.readUnsignedByte();
        if ((firstByte & 0x40) == 0) {
            return;
        }
        // The low five bits allow at most 31 constructs, so a sample is at most 93 bytes.
        int ccCount = firstByte & 0x1F;
        reader.skipBytes(1);
        int sampleLength = ccCount * 3;
        int sampleStartPosition = reader.position;
        for (SampleSource track : tracks) {
            // Every track reads the same bytes, so the reader is rewound for each one.
            reader.setPosition(sampleStartPosition);
            track.writeData(sampleLength, reader);
            // Long.MIN_VALUE + 1 stands for an unknown time. The data is still written, but no
            // sample is committed.
            if (timeUs != -9223372036854775807L) {
                // Flag 1 marks a key frame. Size sampleLength at offset 0 makes the sample exactly
                // the bytes just written.
                track.commitSample(timeUs, 1, sampleLength, 0, null);
            }
        }
    }
}
