/*
 * A message class built on GeneratedMessageLite, with a boolean enabled and an int version, whose
 * default instance is registered when the class loads. Static setters write a field and mark it
 * present in bitField0. dynamicMethod answers the runtime's requests by ordinal with the default
 * instance, new instances, builders, schema info or a lazily created shared parser.
 */
package unnamed;

public final class FeatureFlagsProto extends GeneratedMessageLite {
    public static final int ENABLED_FIELD_NUMBER = 1;
    public static final int VERSION_FIELD_NUMBER = 2;
    private static final FeatureFlagsProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private boolean enabled;
    private int version;

    static {
        FeatureFlagsProto featureFlagsProto;
        featureFlagsProto = new FeatureFlagsProto();
        DEFAULT_INSTANCE = featureFlagsProto;
        GeneratedMessageLite.registerDefaultInstance(FeatureFlagsProto.class, featureFlagsProto);
    }

    public static void setEnabled(
            FeatureFlagsProto featureFlagsProto,
            boolean flag) {
        // Bit 1 of bitField0 records that enabled was set. setVersion uses bit 2, so setting both
        // leaves bitField0 at 3.
        featureFlagsProto.bitField0 |= 1;
        featureFlagsProto.enabled = flag;
    }

    public static void setVersion(
            FeatureFlagsProto featureFlagsProto,
            int v) {
        featureFlagsProto.bitField0 |= 2;
        featureFlagsProto.version = v;
    }

    public static GeneratedBuilder newBuilder() {
        return (GeneratedBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static FeatureFlagsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        // Ordinal 0 returns 1 as a byte, 2 the RawMessageInfo, 3 a new empty message, 4 a builder
        // around the default instance, 5 the default instance and 6 the parser. Ordinal 1 or any
        // other value reaches throw null, which raises a NullPointerException.
        int ordinal = ProtoUtil.ordinal(i);
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                throw null;
                            }

                            // Double-checked locking on the class: the volatile PARSER lets later
                            // calls skip the lock, and the second read inside the lock stops two
                            // threads from each creating a parser.
                            MessageParser parser = PARSER;
                            if (parser == null) {
                                synchronized (FeatureFlagsProto.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        parser = new ReflectiveParser();
                                        PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new GeneratedBuilder(DEFAULT_INSTANCE);
                }
                return new FeatureFlagsProto();
            }
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        return (byte) 1;
    }
}
