package unnamed;

/**
 * Base of the small protobuf-nano messages (the launcher's user event log targets): a message
 * computes its encoded size and writes its fields through a ProtoWriter. The base message has no
 * fields, so it is empty on the wire.
 */
public abstract class ProtoMessageBase {
    /** The size computeSerializedSize last gave, or -1 while none is known. */
    public volatile int cachedSize = -1;

    /** Bytes this message takes on the wire; the base has no fields. */
    public int computeSerializedSize() {
        // The base has no fields, so nothing goes on the wire and the size is 0.
        return 0;
    }

    /** Writes the fields of this message; the base has none. */
    public void writeTo(ProtoWriter protoWriter) throws CodedException {
    }
}
