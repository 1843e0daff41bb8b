package unnamed;

/**
 * Reads a protobuf-lite message of the default instance's type from bytes.
 */
public interface MessageParser {
    /**
     * Partial: a message with required fields missing is returned, not rejected.
     */
    GeneratedMessageLite parsePartialFrom(GeneratedMessageLite defaultInstance, ByteString data, SingletonHolder registry) throws InvalidProtocolException;
}
