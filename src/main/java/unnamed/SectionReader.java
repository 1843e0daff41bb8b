package unnamed;

/**
 * Reads the sections of one stream in a transport stream: prepare creates its track, then
 * consumeSample takes each section's payload.
 */
public interface SectionReader {
    /**
     * Runs before any consumeSample, which writes into the track made here.
     */
    void prepare(Request2 timestampAdjuster, ViewController output, TrackIdGenerator idGenerator);

    void consumeSample(BitReader data);
}
