/*
 * A lite protocol-buffer message with five fields: a sample rate in milliseconds, a nested config
 * message, a count, a level and a mode. The static block creates the shared default instance and
 * registers it with the base class when the class loads. dynamicMethod then answers the base
 * class's requests with that instance, new messages, builders started from it, or a lazily created
 * parser.
 */
package unnamed;

public final class ConfigProtoMessage extends GeneratedMessageLite {

    public static final int SAMPLE_RATE_MILLIS_FIELD_NUMBER = 1;


    public static final int CONFIG_FIELD_NUMBER = 2;


    public static final int COUNT_FIELD_NUMBER = 3;


    public static final int LEVEL_FIELD_NUMBER = 4;


    public static final int MODE_FIELD_NUMBER = 5;

    private static final ConfigProtoMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private int count;
    private int level;
    private int mode;
    /**
     * Starts at 1000 rather than zero, so a new or default message reports 1000 until something
     * else is stored.
     */
    private int sampleRateMillis = 1000;
    private ConfigSubMessage config;

    static {
        ConfigProtoMessage protoSettings = new ConfigProtoMessage();
        DEFAULT_INSTANCE = protoSettings;
        registerDefaultInstance(ConfigProtoMessage.class, protoSettings);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite obj) {
        // Ordinal 0 answers with the byte 1, 2 with the field schema, 3 with a new empty message,
        // 4 with a builder, 5 with the default instance and 6 with the parser. Ordinal 1 and any
        // other value reach throw null, which raises a NullPointerException.
        int z = ProtoUtil.ordinal(i);
        switch (z) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", FieldType.SAMPLE_RATE_VERIFIER, "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                ConfigProtoMessage protoSettings = new ConfigProtoMessage();
                return protoSettings;
            case 4:
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile read skips the lock once PARSER is set. The second read inside the
                // lock stops two threads from each creating and publishing a parser.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ConfigProtoMessage.class) {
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
