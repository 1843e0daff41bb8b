/*
 * Lite protobuf message whose default instance is created and registered with the runtime when the
 * class loads. Its one dispatch method answers the runtime's requests for an initialization
 * marker, schema info, new instances, builders, the default instance and a lazily created shared
 * parser.
 */
package unnamed;

public final class ProtoConfig extends GeneratedMessageLite {

    private static final ProtoConfig DEFAULT_INSTANCE;

    static {
        ProtoConfig defaultInstance = new ProtoConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtoConfig.class, defaultInstance);
    }

    private int bitField;
    private String description = "";
    private String name = "";
    private int version;
    private static volatile MessageParser PARSER;

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite input) {
        // The raw operation number is first mapped through ProtoUtil.ordinal, so the case labels
        // match those ordinals rather than the argument itself.
        switch (ProtoUtil.ordinal(i)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", ""};
                // Schema info is built against the shared default instance, not against this
                // object.
                RawMessageInfo info = new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
                return info;
            case 3:
                return new ProtoConfig();
            case 4:
                GeneratedBuilder builder = new GeneratedBuilder(DEFAULT_INSTANCE);
                return builder;
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read once without the lock and
                // again inside it, so concurrent first calls create only one parser and all later
                // calls skip the lock.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            ReflectiveParser created = new ReflectiveParser();
                            parser = created;
                            PARSER = created;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
