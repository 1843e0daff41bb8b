/*
 * Defines a message with one string field on GeneratedMessageLite. The default instance is made
 * and registered once when the class loads, and newBuilder, dynamicMethod and the lazily made
 * parser all work from it. setValue stores the string and sets bit 1 to mark it present.
 */
package unnamed;

public final class ProtoStringMessage extends GeneratedMessageLite {
    private static final ProtoStringMessage defaultInstance;
    private static volatile MessageParser parser;
    /**
     * Bit 1 is set once setValue has been called.
     */
    private int bitField;
    private String value_ = "";

    public ProtoStringMessage() {
    }

    static {
        ProtoStringMessage instance = new ProtoStringMessage();
        defaultInstance = instance;
        GeneratedMessageLite.registerDefaultInstance(ProtoStringMessage.class, instance);
    }

    public static GeneratedBuilder newBuilder() {
        return (GeneratedBuilder) defaultInstance.createBuilder();
    }

    public static void setValue(ProtoStringMessage message, String str) {
        message.bitField |= 1;
        message.value_ = str;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        // Uses the same ordinal table as ConfigMessage4: 0 gives byte 1, 2 the layout info, 3 a
        // blank message, 4 a builder, 5 the default instance and 6 the shared, lazily created
        // parser. Any other ordinal throws a NullPointerException.
        int ordinal = ProtoUtil.ordinal(i);
        switch (ordinal) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", ""};
                return new RawMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new ProtoStringMessage();
            case 4:
                return new GeneratedBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ProtoStringMessage.class) {
                        result = parser;
                        if (result == null) {
                            result = new ReflectiveParser();
                            parser = result;
                        }
                    }
                }
                return result;
            default:
                throw null;
        }
    }
}
