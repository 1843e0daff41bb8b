package unnamed;

/**
 * The output of one extracted track: it is told the track's format, then receives its samples.
 */
public interface SampleSource {
    /**
     * Gives the format of the samples that are written after this call.
     */
    void setFormat(Format2 format);

    /**
     * Takes length bytes of sample data from the reader's position.
     */
    void writeData(int length, BitReader data);

    /**
     * Ends a sample: its time, flags, size, the offset of its end from the data written so far,
     * and its encryption data (null when clear).
     */
    void commitSample(long timeUs, int flags, int size, int offset, Object cryptoData);
}
