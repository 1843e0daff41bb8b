package unnamed;

/**
 * The lookup key of a key parser: the serialized form it reads and the key type URL.
 */
public final class ParserIndex {
    public final Class<?> serializationClass;
    public final ByteString typeUrl;

    public ParserIndex(Class<?> serializationClass, ByteString typeUrl) {
        this.serializationClass = serializationClass;
        this.typeUrl = typeUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ParserIndex)) {
            return false;
        }
        ParserIndex other = (ParserIndex) o;
        // Both parts must match; a null part makes equals or hashCode throw.
        return other.serializationClass.equals(serializationClass) && other.typeUrl.equals(typeUrl);
    }

    @Override
    public int hashCode() {
        // Equal indexes combine the same two hashes, so this agrees with equals.
        return serializationClass.hashCode() * 31 + typeUrl.hashCode();
    }
}
