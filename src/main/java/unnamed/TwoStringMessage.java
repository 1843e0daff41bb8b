/*
 * Declares a lite message with two strings and an int, backed by a default instance that the
 * static block creates and registers. dynamicMethod switches on ProtoUtil.ordinal of its argument.
 * It returns the byte 1, schema info, a new instance, a builder, the default instance or the
 * lazily made parser. Other ordinals throw a NullPointerException.
 */
package unnamed;

public final class TwoStringMessage extends GeneratedMessageLite {
    private static final TwoStringMessage DEFAULT_INSTANCE;
    /**
     * Shared by all instances; volatile so a parser stored by one thread is seen fully built by
     * others.
     */
    private static volatile MessageParser parser;
    private String first_ = "";
    private String second_ = "";
    private int number_;

    static {
        TwoStringMessage twoStringMessage = new TwoStringMessage();
        DEFAULT_INSTANCE = twoStringMessage;
        GeneratedMessageLite.registerDefaultInstance(TwoStringMessage.class, twoStringMessage);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite unused) {
        switch (ProtoUtil.ordinal(i)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ""};
                TwoStringMessage twoStringMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(twoStringMessage, "", objArr);
            case 3:
                return new TwoStringMessage();
            case 4:
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            // The parser is created at most once: after the unlocked null check, the class lock is
            // taken and the field is read again before a ReflectiveParser is stored.
            case 6:
                MessageParser messageParser = TwoStringMessage.parser;
                if (messageParser == null) {
                    synchronized (TwoStringMessage.class) {
                        messageParser = TwoStringMessage.parser;
                        if (messageParser == null) {
                            messageParser = new ReflectiveParser();
                            TwoStringMessage.parser = messageParser;
                        }
                    }
                    return messageParser;
                }
                return messageParser;
            default:
                throw null;
        }
    }
}
