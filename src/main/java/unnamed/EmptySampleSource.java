package unnamed;

/**
 * A track output that drops everything it is given.
 */
public final class EmptySampleSource implements SampleSource {
    @Override
    public void setFormat(Format2 format) {
    }

    @Override
    public void writeData(int length, BitReader data) {
        // The bytes must still be consumed, so the reader moves past this sample's data.
        data.skipBytes(length);
    }

    @Override
    public void commitSample(long timeUs, int flags, int size, int offset, Object cryptoData) {
    }
}
