/*
 * A message class on GeneratedMessageLite holding bitField0, an int flags and a string label, with
 * its default instance registered when the class loads. dynamicMethod dispatches on an ordinal to
 * give the runtime instances, a builder, schema info or a shared parser.
 */
package unnamed;

public final class ProtoRequestConfig
        extends GeneratedMessageLite {
    private static final ProtoRequestConfig DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private int flags;
    private String label;

    static {
        ProtoRequestConfig protoRequestConfig;
        protoRequestConfig = new ProtoRequestConfig();
        DEFAULT_INSTANCE = protoRequestConfig;
        GeneratedMessageLite.registerDefaultInstance(ProtoRequestConfig.class, protoRequestConfig);
    }

    public ProtoRequestConfig() {
        // label starts as the empty string, not null, so a new or default instance never holds a
        // null label.
        this.label = "";
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        // Ordinal 0 gives byte 1, 2 schema info, 3 a new instance, 4 a builder, 5 the default
        // instance and 6 the parser. Ordinal 1 or any other value throws a NullPointerException
        // through throw null.
        int ordinal = ProtoUtil.ordinal(i);
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                throw null;
                            }

                            MessageParser parser = PARSER;

                            // Created lazily once: the volatile field and the re-read under the
                            // class lock make concurrent first calls share one parser.
                            if (parser == null) {
                                synchronized (ProtoRequestConfig.class) {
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
                return new ProtoRequestConfig();
            }
            // A new RawMessageInfo is built on each ordinal 2 call, with FieldType.verifier placed
            // among the string entries of its array.
            return new RawMessageInfo(DEFAULT_INSTANCE,
                    "",
                    new Object[]{
                            "",
                            "",
                            FieldType.verifier,
                            ""
                    });
        }
        return (byte) 1;
    }
}
