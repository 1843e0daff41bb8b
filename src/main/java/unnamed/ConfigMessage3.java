/*
 * Defines a protobuf-lite style message with three int and two long fields, and dynamicMethod
 * answers all of its runtime requests. The static block builds one shared default instance and
 * registers it with GeneratedMessageLite before any other use. dynamicMethod then hands out that
 * instance, fresh instances, builders seeded from it, its schema info and a lazily created parser.
 */
package unnamed;

public final class ConfigMessage3 extends GeneratedMessageLite {
    private static final ConfigMessage3 DEFAULT_INSTANCE;
    /**
     * Volatile so that the double-checked lazy creation in dynamicMethod publishes a fully built
     * parser to other threads.
     */
    private static volatile MessageParser PARSER;
    private int count_;
    private int mode_;
    private int typeCode_;
    private long startTime_;
    private long endTime_;

    static {
        ConfigMessage3 configMessage3 = new ConfigMessage3();
        DEFAULT_INSTANCE = configMessage3;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage3.class, configMessage3);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        // The request code is mapped to an ordinal first; ordinals 0 and 2 through 6 are answered,
        // and any other, including 1, reaches throw null, which raises a NullPointerException.
        int index = ProtoUtil.ordinal(i);
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                throw null;
                            }
                            MessageParser parser = PARSER;
                            if (parser != null) {
                                return parser;
                            }
                            synchronized (ConfigMessage3.class) {
                                MessageParser parser2 = PARSER;
                                if (parser2 != null) {
                                    return parser2;
                                }
                                ReflectiveParser reflectiveParser = new ReflectiveParser();
                                PARSER = reflectiveParser;
                                return reflectiveParser;
                            }
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new GeneratedBuilder(DEFAULT_INSTANCE);
                }
                return new ConfigMessage3();
            }
            return new RawMessageInfo(
                    DEFAULT_INSTANCE,
                    "",
                    new Object[]{"", "", FieldType.fieldVerifier, "", "", ""});
        }
        return (byte) 1;
    }
}
