package unnamed;

/**
 * Request body bytes held in memory.
 */
public class ByteArraySource {
    /**
     * Kept as given, not copied, so changes to the array show in the body.
     */
    public final byte[] data;

    public ByteArraySource(byte[] data) {
        this.data = data;
    }
}
