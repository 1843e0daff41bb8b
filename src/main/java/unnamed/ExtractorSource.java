package unnamed;

/**
 * The input a media extractor reads: its position and length, and peeking ahead without
 * advancing.
 */
public interface ExtractorSource {
    long getPosition();

    long getLength();

    /**
     * Fills target from offset with length bytes; the position does not change.
     */
    void peekFully(byte[] target, int offset, int length);
}
