/*
 * Message with two ByteString fields. Each field records its presence as a bit in bitField0 when
 * it is set through its static setter. dynamicMethod also keeps an initialized state: case 0
 * returns the stored byte, and case 1 overwrites it with 1 or 0 depending on whether the passed
 * message is null.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessageLite {
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    private static volatile MessageParser PARSER;
    private int bitField0;
    private ByteString firstBytes;
    /**
     * Starts at 2, which differs from the 1 and 0 that case 1 writes, so the stored value shows
     * whether case 1 has run yet.
     */
    private byte memoizedIsInitialized = 2;
    private ByteString secondBytes;

    static {
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public SettingsMessage() {
        // Both fields share the one empty ByteString, so an unset field holds EMPTY rather than
        // null.
        ByteString byteString = ByteString.EMPTY;
        this.firstBytes = byteString;
        this.secondBytes = byteString;
    }

    public static GeneratedBuilder newBuilder() {
        return (GeneratedBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setFirstBytes(SettingsMessage message, ByteString bytes) {
        // Bit 1 marks firstBytes as set. The bytes are stored as given, and a repeated call leaves
        // the bit on.
        message.bitField0 |= 1;
        message.firstBytes = bytes;
    }

    public static void setSecondBytes(SettingsMessage message, ByteString bytes) {
        // Bit 2 marks secondBytes as set; for example, setting both fields leaves bitField0 at 3.
        message.bitField0 |= 2;
        message.secondBytes = bytes;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite generatedMessageLite) {
        int methodIndex = ProtoUtil.ordinal(method);
        byte initialized = 1;
        if (methodIndex == 0) {
            return this.memoizedIsInitialized;
        }
        if (methodIndex == 1) {
            // Any non-null argument stores 1 and null stores 0. This case returns null rather than
            // a value.
            if (generatedMessageLite == null) {
                initialized = 0;
            }
            this.memoizedIsInitialized = initialized;
            return null;
        }
        if (methodIndex == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        if (methodIndex == 3) {
            return new SettingsMessage();
        }
        if (methodIndex == 4) {
            return new GeneratedBuilder(DEFAULT_INSTANCE);
        }
        if (methodIndex == 5) {
            return DEFAULT_INSTANCE;
        }
        if (methodIndex != 6) {
            throw null;
        }
        // The parser is created lazily with double-checked locking on the class, so only one
        // instance is stored.
        MessageParser messageParser = PARSER;
        if (messageParser == null) {
            synchronized (SettingsMessage.class) {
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
