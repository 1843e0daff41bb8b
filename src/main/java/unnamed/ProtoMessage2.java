/*
 * Protobuf-lite style message with an optional general field tracked by a presence bit and a
 * one-of payload of three kinds. The three kinds share value_ and are told apart by valueCase_.
 * The static setters write fields directly, while dynamicMethod answers numbered requests from the
 * base class.
 */
package unnamed;

public final class ProtoMessage2 extends DataSource {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private int bitField0;
    private GeneralMessage generalField_;
    private Object value_;
    private int valueCase_ = 0;
    private MessageList unusedField_;

    static {
        // The default instance is registered with DataSource before any builder is made;
        // newBuilder and dynamicMethod both start from it.
        ProtoMessage2 protoMessage = new ProtoMessage2();
        DEFAULT_INSTANCE = protoMessage;
        DataSource.registerDefault(ProtoMessage2.class, protoMessage);
    }

    public static void setCaseFourPayload(ProtoMessage2 protoMessage2, CaseFourPayload payload) {
        // Setting one payload replaces whichever was set before, since all three share value_.
        protoMessage2.value_ = payload;
        protoMessage2.valueCase_ = 4;
    }

    public static void setGeneralField(ProtoMessage2 protoMessage2, GeneralMessage generalField) {
        generalField.getClass();
        protoMessage2.generalField_ = generalField;
        // Bit 0 of bitField0 marks generalField_ as present; getClass() throws on null before it
        // is set.
        protoMessage2.bitField0 |= 1;
    }

    public static void setCaseTwoPayload(ProtoMessage2 protoMessage2, CaseTwoPayload payload) {
        protoMessage2.value_ = payload;
        protoMessage2.valueCase_ = 2;
    }

    public static void setCaseThreePayload(ProtoMessage2 protoMessage2, CaseThreePayload payload) {
        protoMessage2.value_ = payload;
        protoMessage2.valueCase_ = 3;
    }

    public static ProtoMessage2Builder newBuilder() {
        return (ProtoMessage2Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // unnamed.DataSource
    public final Object dynamicMethod(int method) {
        // Requests are numbered from 1: 1 returns the byte 1, 3 the schema, 4 a new empty message,
        // 5 a new builder, 6 the default instance; 2 and any other value return null.
        int i = method - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoMessage2Builder(DEFAULT_INSTANCE);
                }
                return new ProtoMessage2();
            }
            return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", CaseTwoPayload.class, CaseThreePayload.class, CaseFourPayload.class, RepeatedEntry.class, ""});
        }
        return (byte) 1;
    }
}
