/*
 * Protobuf-lite message with one string field. Its default instance is created and registered in
 * the static initializer before any call can return it. `dynamicMethod` answers each framework
 * request, picked by the ordinal of the method code.
 */
package unnamed;

public final class ProtoMessageLite extends GeneratedMessageLite {
    private static final ProtoMessageLite DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private String stringValue_ = "";

    static {
        ProtoMessageLite protoMessageLite = new ProtoMessageLite();
        DEFAULT_INSTANCE = protoMessageLite;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageLite.class, protoMessageLite);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite arg) {
        // Ordinal 0 returns byte 1 and ordinal 2 returns the message info. Ordinals 3 to 6 return
        // a new message, a builder, the default instance and the parser. Ordinal 1 and any
        // unlisted ordinal reach `throw null`, which throws NullPointerException.
        switch (ProtoUtil.ordinal(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                break;
            case 2:
                Object[] objects = {""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessageLite();
            case 4:
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The field is read again inside the class lock so that only one parser is ever
                // created; because PARSER is volatile, other threads see the fully built instance.
                MessageParser parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (ProtoMessageLite.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new ReflectiveParser();
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            default:
                break;
        }
        throw null;
    }
}
