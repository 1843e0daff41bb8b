package unnamed;

/**
 * The parser every generated message gives for method 7 of its dynamicMethod: it reads the
 * message through the runtime in GeneratedMessageLite.
 */
public final class ReflectiveParser implements MessageParser {

    @Override
    public GeneratedMessageLite parsePartialFrom(GeneratedMessageLite defaultInstance, ByteString data, SingletonHolder registry) throws InvalidProtocolException {
        // Every call goes straight to the runtime with the caller's default instance and registry.
        return GeneratedMessageLite.parsePartialFrom(defaultInstance, data, registry);
    }
}
