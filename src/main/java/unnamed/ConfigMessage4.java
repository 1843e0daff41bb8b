/*
 * Defines a message on GeneratedMessageLite with name, timestamp, flag, level and text fields. One
 * default instance is made and registered when the class loads, and newBuilder, the builder
 * ordinal and the lazily made parser all start from it. The static setters write a field and mark
 * it present in bitField.
 */
package unnamed;

public final class ConfigMessage4
        extends GeneratedMessageLite {
    private static final ConfigMessage4 defaultInstance;
    private static volatile MessageParser parser;
    /**
     * Presence bits set by the setters: 1 for name, 2 for timestamp, 4 for enabled. For example,
     * setName then setEnabled leaves 5.
     */
    private int bitField;
    private boolean enabled;
    private int level;
    private boolean locked;
    private String name = "";
    private String summary = "";
    private long timestamp;
    private String title = "";
    private boolean visible;

    static {
        ConfigMessage4 instance = new ConfigMessage4();
        defaultInstance = instance;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage4.class, instance);
    }

    public static void setEnabled(ConfigMessage4 message, boolean z) {
        message.bitField |= 4;
        message.enabled = z;
    }

    public static GeneratedBuilder newBuilder() {
        return (GeneratedBuilder) defaultInstance.createBuilder();
    }

    public static void setName(ConfigMessage4 message, String str) {
        message.bitField |= 1;
        message.name = str;
    }

    public static void setTimestamp(ConfigMessage4 message, long j) {
        message.bitField |= 2;
        message.timestamp = j;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        // Dispatches on the ordinal: 0 gives byte 1, 2 the field layout info, 3 a new empty
        // message, 4 a builder over the default instance, 5 the default instance and 6 the shared
        // parser. Any other ordinal reaches throw null, which throws a NullPointerException.
        int i2 = ProtoUtil.ordinal(i);
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 == 5) {
                            return defaultInstance;
                        }
                        if (i2 != 6) {
                            throw null;
                        }
                        // Double-checked lazy creation. The volatile read skips the lock once the
                        // parser exists, and the second read inside the lock stops two racing
                        // threads from each publishing their own parser.
                        MessageParser result = parser;
                        if (result == null) {
                            synchronized (ConfigMessage4.class) {
                                result = parser;
                                if (result == null) {
                                    result = new ReflectiveParser();
                                    parser = result;
                                }
                            }
                        }
                        return result;
                    }
                    return new GeneratedBuilder(defaultInstance);
                }
                return new ConfigMessage4();
            } else {
                Object[] objArr = {"", "", "", "", "", FieldType.levelVerifier, "", "", "", ""};
                ConfigMessage4 instance = defaultInstance;
                return new RawMessageInfo(instance, "", (Object[]) objArr);
            }
        } else {
            return (byte) 1;
        }
    }
}
