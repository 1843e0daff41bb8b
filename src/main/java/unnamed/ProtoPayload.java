/*
 * A lite protocol-buffer message with two int fields, format and state, each with a presence bit
 * in bitField0. Values are stored only through the static setters. setFormat stores the ordinal of
 * its argument and sets mask 1, and setState translates its argument to a stored number and sets
 * mask 2. newBuilder and dynamicMethod hand out builders, new messages, the registered default
 * instance and a lazily created parser.
 */
package unnamed;

public final class ProtoPayload extends GeneratedMessageLite {

    public static final int FORMAT_FIELD_NUMBER = 1;


    public static final int STATE_FIELD_NUMBER = 2;

    private static final ProtoPayload DEFAULT_INSTANCE;

    private static volatile MessageParser PARSER;

    private int bitField0;
    private int format;
    private int state;

    public static void setState(ProtoPayload protoPayload, int state) {
        // Calling getClass on a null protoPayload throws a NullPointerException before any field
        // is touched.
        protoPayload.getClass();
        int i = 1;
        // Input 1 stores 0, 2 stores 1, 3 stores 2 and 4 stores 4. Any other input ends at throw
        // null, leaving the message unchanged.
        if (state != 1) {
            if (state != 2) {
                if (state != 3) {
                    i = 4;
                    if (state != 4) {
                        throw null;
                    }
                } else {
                    i = 2;
                }
            }
        } else {
            i = 0;
        }
        protoPayload.state = i;
        // OR-ing in mask 2 marks state as set without touching the format bit.
        protoPayload.bitField0 |= 2;
    }

    public static void setFormat(ProtoPayload protoPayload, int format) {
        protoPayload.getClass();
        // The value stored is the result of ProtoUtil.ordinal, not the raw argument.
        protoPayload.format = ProtoUtil.ordinal(format);
        protoPayload.bitField0 |= 1;
    }

    public static GeneratedBuilder newBuilder() {
        return (GeneratedBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        ProtoPayload protoPayload = new ProtoPayload();
        DEFAULT_INSTANCE = protoPayload;
        registerDefaultInstance(ProtoPayload.class, protoPayload);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite obj) {
        // Ordinal 0 answers with the byte 1, 2 with the field schema, 3 with a new message, 4 with
        // a builder, 5 with the default and 6 with the shared parser. Other ordinals reach throw
        // null.
        int z = ProtoUtil.ordinal(i);
        switch (z) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", FieldType.FORMAT_VERIFIER, "", FieldType.STATE_VERIFIER};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                ProtoPayload generatedMessageLite2 = new ProtoPayload();
                return generatedMessageLite2;
            case 4:
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ProtoPayload.class) {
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
