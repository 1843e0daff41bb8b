package unnamed;

/**
 * An encoded event payload: the bytes and the name of their encoding.
 */
public final class PurchaseSource {
    public final EncodingName encoding;
    public final byte[] bytes;

    public PurchaseSource(EncodingName encoding, byte[] bytes) {
        // Both parts are required, so a null fails here at construction.
        if (encoding == null) {
            throw new NullPointerException("encoding is null");
        }
        if (bytes == null) {
            throw new NullPointerException("bytes is null");
        }
        this.encoding = encoding;
        // The array is stored, not copied.
        this.bytes = bytes;
    }
}
