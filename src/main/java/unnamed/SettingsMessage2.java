/*
 * Lite protobuf-style message with three int fields, each with a presence bit in bitField0. Each
 * static setter stores a value and sets its bit. dynamicMethod dispatches on a tag to return the
 * default instance, a builder, a new instance, the message info or a lazily created shared parser.
 */
package unnamed;

public final class SettingsMessage2 extends GeneratedMessageLite {
    public static final int FIELD_ONE = 1;
    public static final int FIELD_THREE = 3;
    public static final int FIELD_TWO = 2;
    private static final SettingsMessage2 DEFAULT_INSTANCE = new SettingsMessage2();
    private static volatile MessageParser PARSER;
    /**
     * Presence bits: 1 for the first value, 2 for the second and 4 for the third. Setting the
     * first and third gives 5.
     */
    private int bitField0;
    private int firstValue;
    private int secondValue;
    private int thirdValue;

    public static GeneratedBuilder newBuilder() {
        return (GeneratedBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static void setFirstValue(SettingsMessage2 _this, int value) {
        // The bit is ORed in, so setting a value marks the field present, even when the value is
        // 0; setting it again keeps the bit.
        _this.bitField0 |= 1;
        _this.firstValue = value;
    }

    public static void setThirdValue(SettingsMessage2 _this, int value) {
        // Bit 4 belongs to the third field, which is field number 3: 1 shifted left by 3 - 1.
        _this.bitField0 |= 4;
        _this.thirdValue = value;
    }

    public static void setSecondValue(SettingsMessage2 _this, int value) {
        _this.bitField0 |= 2;
        _this.secondValue = value;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite arg) {
        int typeTag = ProtoUtil.ordinal(i);
        // Tags 0 and 2 to 6 each return one object; any other tag reaches throw null and raises a
        // NullPointerException.
        if (typeTag != 0) {
            if (typeTag != 2) {
                if (typeTag != 3) {
                    if (typeTag != 4) {
                        if (typeTag != 5) {
                            if (typeTag != 6) {
                                throw null;
                            }

                            // PARSER is volatile and is checked again under the class lock, so
                            // only one parser is ever stored, even when threads race.
                            MessageParser protobufLiteParser = PARSER;
                            if (protobufLiteParser == null) {
                                synchronized (SettingsMessage2.class) {
                                    protobufLiteParser = PARSER;
                                    if (protobufLiteParser == null) {
                                        PARSER = protobufLiteParser = new ReflectiveParser();
                                    }
                                }
                            }

                            return protobufLiteParser;
                        }

                        return DEFAULT_INSTANCE;
                    }

                    // The builder starts from the shared default instance rather than from a fresh
                    // message.
                    return new GeneratedBuilder(DEFAULT_INSTANCE);
                }

                // A new message has every value at 0 and no presence bits set.
                return new SettingsMessage2();
            }

            Object[] objects = {"","","",""};
            SettingsMessage2 instance = DEFAULT_INSTANCE;
            return new RawMessageInfo(instance, "", objects);
        }

        // Tag 0 always reports the message as initialized, as the byte 1.
        return (byte)1;
    }

    static {
        // Registers the default instance under this class as soon as the class loads.
        registerDefaultInstance(SettingsMessage2.class, DEFAULT_INSTANCE);
    }
}
