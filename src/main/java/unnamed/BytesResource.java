package unnamed;

/**
 * A byte array as a loaded resource.
 */
public final class BytesResource implements ResourceSize {
    public final byte[] bytes;

    public BytesResource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public Object get() {
        return bytes;
    }

    @Override
    public int size() {
        // The size is the array length in bytes.
        return bytes.length;
    }
}
