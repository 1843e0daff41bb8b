package unnamed;

/**
 * Hands out a buffer read from its start again.
 */
public interface BufferRewinder {
    /**
     * Each call hands the buffer back from its start.
     */
    Object getBuffer();
}
