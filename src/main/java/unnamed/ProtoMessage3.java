/*
 * Protocol-buffer-lite message whose dispatch method answers the runtime's requests by method id.
 * Those requests are the initialisation check, message info, a new instance, a builder, the
 * default instance and the parser. The single default instance is created and registered when the
 * class loads. Every instance starts with timeoutMillis set to 1000.
 */
package unnamed;

public final class ProtoMessage3 extends GeneratedMessageLite {
    public static final int STATE_NEW = 1;
    public static final int STATE_BUILT = 2;
    public static final int STATE_MERGED = 3;
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private ExtensionsMessage extensions;
    private int bitField;
    private ConfigSubMessage wrapper;
    private int timeoutMillis;

    static {
        DEFAULT_INSTANCE = new ProtoMessage3();
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage3.class, DEFAULT_INSTANCE);
    }

    {
        // This initializer runs for every instance, including DEFAULT_INSTANCE, so a default
        // message reads 1000 rather than zero.
        timeoutMillis = 1000;
    }

    @Override
    public final Object dispatch(int i, GeneratedMessageLite msg) {
        // The raw argument is reduced to a method id before any comparison.
        int methodId = ProtoUtil.getMethodId(i);
        if (methodId == 0) {
            // The message always reports itself initialised.
            return (byte) 1;
        }
        if (methodId == 2) {
            Object[] objArr = {"", "", FieldType.STRING, "", ""};
            ProtoMessage3 protoMessage = DEFAULT_INSTANCE;
            return new RawMessageInfo(protoMessage, "", objArr);
        }
        if (methodId == 3) {
            return new ProtoMessage3();
        }
        if (methodId == 4) {
            return new ProtoBuilder(DEFAULT_INSTANCE);
        }
        if (methodId == 5) {
            return DEFAULT_INSTANCE;
        }
        if (methodId == 6) {
            // Double-checked locking: the volatile PARSER is read again under the class lock, so
            // racing threads create and publish only one parser.
            Parser parser = PARSER;
            if (parser == null) {
                synchronized (ProtoMessage3.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new ReflectiveParser();
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        // Any other method id, including 1, ends here with a NullPointerException.
        throw null;
    }
}
