/*
 * A lite message class with two boolean fields. The runtime asks dynamicMethod for its parts by
 * ordinal. The static block creates the default instance and registers it before any request can
 * arrive.
 */
package unnamed;

public final class SettingsMessage3 extends GeneratedMessageLite {
    private static final SettingsMessage3 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER = null;
    private boolean requestType_;
    private boolean useProxy_;

    static {
        SettingsMessage3 settingsMessage3 = new SettingsMessage3();
        DEFAULT_INSTANCE = settingsMessage3;
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage3.class, settingsMessage3);
    }

    @Override // unnamed.LiteMessage
    public final Object dynamicMethod(int method, GeneratedMessageLite message) {
        int ordinal = ProtoUtil.ordinal(method);
        if (ordinal == 0) {
            // Ordinal 0 returns byte 1. Ordinal 1, and any ordinal above 6, reaches throw null,
            // which throws NullPointerException.
            return (byte) 1;
        }
        if (ordinal == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
        if (ordinal == 3) {
            // A new message for ordinal 3. Ordinal 4 gives a builder and ordinal 5 the shared
            // default.
            return new SettingsMessage3();
        }
        if (ordinal == 4) {
            return new GeneratedBuilder(DEFAULT_INSTANCE);
        }
        if (ordinal == 5) {
            return DEFAULT_INSTANCE;
        }
        if (ordinal != 6) {
            throw null;
        }
        // PARSER is volatile and checked again under the class lock, so concurrent first callers
        // create one parser and all share it.
        MessageParser messageParser = PARSER;
        if (messageParser == null) {
            synchronized (SettingsMessage3.class) {
                messageParser = PARSER;
                if (messageParser == null) {
                    messageParser = new ReflectiveParser();
                    PARSER = messageParser;
                }
            }
        }
        return messageParser;
    }
}
