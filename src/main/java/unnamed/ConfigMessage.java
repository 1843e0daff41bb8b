/*
 * Message type with one shared default instance, created and registered with GeneratedMessageLite
 * when the class initializes. dynamicMethod maps the ordinal of its index to a result: a fresh
 * empty message, a builder seeded with the default, the default itself, its field schema, or one
 * lazily created parser shared by all callers.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessageLite {
    private static volatile MessageParser PARSER;
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int zzc;
    private int zzd;
    private ConfigItem zze;
    private ConfigItem zzf;

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Returns the message machinery selected by the method index.
    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite instance) {
        switch (ProtoUtil.ordinal(method)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ConfigItemKind.VERIFIER, "", ""});
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            // PARSER is volatile and reread inside the class lock, so when threads
                            // race only the first creates a parser and the rest return that same
                            // object.
                            parser = new ReflectiveParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Unlisted ordinals end here; throw null raises a NullPointerException.
                throw null;
        }
    }

    static {
        ConfigMessage defaultInstance = new ConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, defaultInstance);
    }
}
