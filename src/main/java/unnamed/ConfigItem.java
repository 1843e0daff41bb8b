package unnamed;

/**
 * A nested protobuf-lite message of ConfigMessage. Its fields are not kept in these sources, so
 * it carries none.
 */
public final class ConfigItem extends GeneratedMessageLite {
    private static final ConfigItem DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public static ConfigItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        switch (ProtoUtil.ordinal(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // An empty info string and no objects: the message has no fields to parse.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ConfigItem();
            case 4:
                return new BaseBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked: the volatile field is read outside the lock, then again inside,
                // so only one parser is created and published.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigItem.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ReflectiveParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Created and registered once when the class loads; every case returning DEFAULT_INSTANCE
        // hands out this object.
        ConfigItem defaultInstance = new ConfigItem();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ConfigItem.class, defaultInstance);
    }
}
