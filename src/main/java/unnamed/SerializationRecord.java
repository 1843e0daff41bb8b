package unnamed;

/**
 * A key in serialized form, as the key parsers take it: its protobuf form, its output prefix type
 * and its type URL as bytes (the lookup key of the parsers).
 */
public final class SerializationRecord {
    public final KeyProto proto;
    public final int outputPrefixType;
    /**
     * Parsers are looked up by this byte form, not by the proto's type URL string.
     */
    public final ByteString typeUrl;

    public SerializationRecord(KeyProto proto, int outputPrefixType, ByteString typeUrl) {
        this.proto = proto;
        this.outputPrefixType = outputPrefixType;
        this.typeUrl = typeUrl;
    }
}
