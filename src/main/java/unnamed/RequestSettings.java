/*
 * Message-lite type with a config submessage, a count and unknown fields. A single registered
 * DEFAULT_INSTANCE serves as the prototype for builders. dynamicMethod dispatches the framework's
 * per-type operations by ordinal.
 */
package unnamed;

public final class RequestSettings extends GeneratedMessageLite {
    private static final RequestSettings DEFAULT_INSTANCE = new RequestSettings();
    private static volatile MessageParser PARSER = null;
    private ConfigMessage config;
    private int bitField;
    private int count;
    private ByteString unknownFields = ByteString.EMPTY;

    public static void setConfig(RequestSettings requestSettings, ConfigMessage config) {
        requestSettings.config = config;
        // Bit 1 of bitField records that config has been set.
        requestSettings.bitField |= 1;
    }

    public static RequestSettingsBuilder newBuilder() {
        return (RequestSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RequestSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setUnknownFields(RequestSettings requestSettings, ByteString bytes) {
        requestSettings.unknownFields = bytes;
    }

    public final ConfigMessage getConfig() {
        ConfigMessage config = this.config;
        // An unset config reads as the default ConfigMessage instance, never as null.
        return config == null ? ConfigMessage.getDefaultInstance() : config;
    }

    public final ByteString getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite message) {
        // Ordinal 0 returns 1, 2 returns message info, 3 a new instance, 4 a builder, 5 the
        // default instance and 6 the parser. Any other ordinal, including 1, throws a
        // NullPointerException.
        int z = ProtoUtil.ordinal(i);
        if (z != 0) {
            if (z != 2) {
                if (z != 3) {
                    if (z != 4) {
                        if (z != 5) {
                            if (z == 6) {
                                // Double-checked locking: PARSER is volatile, so it is built once
                                // and safely published.
                                MessageParser messageParser = PARSER;
                                if (messageParser == null) {
                                    synchronized (RequestSettings.class) {
                                        messageParser = PARSER;
                                        if (messageParser == null) {
                                            messageParser = new ReflectiveParser();
                                            PARSER = messageParser;
                                        }
                                    }
                                }
                                return messageParser;
                            }
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new RequestSettingsBuilder(DEFAULT_INSTANCE);
                }
                return new RequestSettings();
            }
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        }
        return (byte) 1;
    }

    public final int getCount() {
        return this.count;
    }

    static {
        // Registration makes the default instance available to the framework as soon as the class
        // loads.
        GeneratedMessageLite.registerDefaultInstance(RequestSettings.class, DEFAULT_INSTANCE);
    }

    public RequestSettings() {
    }
}
