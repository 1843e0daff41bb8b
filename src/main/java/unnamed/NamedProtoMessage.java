/*
 * A lite protocol-buffer message with a single string field, name, which starts out empty. The
 * static block makes and registers the default instance when the class loads. dynamicMethod
 * answers the base class's requests with that instance, new messages, builders or a lazily created
 * parser.
 */
package unnamed;

public final class NamedProtoMessage extends GeneratedMessageLite {

    private static final NamedProtoMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private String name = "";

    static {
        NamedProtoMessage realMessageLite = new NamedProtoMessage();
        DEFAULT_INSTANCE = realMessageLite;
        registerDefaultInstance(NamedProtoMessage.class, realMessageLite);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite obj) {
        // Ordinals 0, 2, 3, 4, 5 and 6 have cases. Ordinal 1 and every other value reach throw
        // null, which raises a NullPointerException.
        int z = ProtoUtil.ordinal(i);
        switch (z) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                NamedProtoMessage realMessageLite = new NamedProtoMessage();
                return realMessageLite;
            case 4:
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created at most once: the volatile field is checked again while
                // holding the class lock before a new one is made.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (NamedProtoMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new ReflectiveParser();
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }
}
