/*
 * Lite protocol-buffer message holding an optional SettingsMessage and an int. The static block
 * creates one default instance and registers it, and parser(), newBuilder() and parseFrom all work
 * through that shared instance. dynamicMethod is the single dispatch point the runtime calls for
 * parsers, builders, new instances and message info.
 */
package unnamed;

public final class ConfigMessage2 extends GeneratedMessageLite {
    private static volatile MessageParser parser;
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    /**
     * Presence bits: setSettings sets bit value 1 so the settings field counts as present.
     */
    private int bitField0;
    private SettingsMessage settings;
    private int bits;

    static {
        // Registration happens at class load, before any parser, builder or parse call can look
        // the default instance up.
        ConfigMessage2 instance = new ConfigMessage2();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage2.class, instance);
    }

    public static MessageParser parser() {
        return (MessageParser) DEFAULT_INSTANCE.dynamicMethod(GeneratedMessageLite.GET_PARSER, null);
    }

    /**
     * Static setter that takes its target message: it stores the reference as given and marks
     * presence bit 1.
     */
    public static void setSettings(ConfigMessage2 message, SettingsMessage settings) {
        message.settings = settings;
        message.bitField0 |= 1;
    }

    public final int getBits() {
        return this.bits;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite other) {
        // Each branch answers one operation index: 0 returns the initialized flag 1, 2 message
        // info, 3 a fresh empty instance, 4 a builder over the default, 5 the default itself, and
        // 6 the lazily built parser; 1 or any other index reaches throw null, which raises a
        // NullPointerException.
        int kind = ProtoUtil.ordinal(i);
        if (kind != 0) {
            if (kind != 2) {
                if (kind != 3) {
                    if (kind != 4) {
                        if (kind != 5) {
                            if (kind != 6) {
                                throw null;
                            } else {
                                // Double-checked locking: the volatile field is read without a
                                // lock, then re-read under the class lock, so only one parser is
                                // created and published to every thread.
                                MessageParser result = parser;
                                if (result == null) {
                                    synchronized (ConfigMessage2.class) {
                                        result = parser;
                                        if (result == null) {
                                            result = new ReflectiveParser();
                                            parser = result;
                                        }
                                    }
                                }
                                return result;
                            }
                        } else {
                            return DEFAULT_INSTANCE;
                        }
                    } else {
                        return new GeneratedBuilder(DEFAULT_INSTANCE);
                    }
                } else {
                    return new ConfigMessage2();
                }
            } else {
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
        } else {
            return Byte.valueOf((byte) 1);
        }
    }

    public static GeneratedBuilder newBuilder() {
        return (GeneratedBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Parses with the default instance as prototype; parse failures surface as the declared
     * InvalidProtocolException.
     */
    public static ConfigMessage2 parseFrom(ByteString bytes, SingletonHolder singletonHolder) throws InvalidProtocolException {
        return (ConfigMessage2) GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, bytes, singletonHolder);
    }

    /**
     * A null field is replaced by SettingsMessage.getDefaultInstance(), so callers get the default
     * object rather than null when settings were never set.
     */
    public final SettingsMessage getSettings() {
        SettingsMessage current = this.settings;
        return current == null ? SettingsMessage.getDefaultInstance() : current;
    }
}
