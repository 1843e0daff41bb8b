package unnamed;

/**
 * One topic of the topics signal, as a protobuf-lite message: the topic id and the two version
 * numbers that came with it.
 */
public final class ProtoEntry extends GeneratedMessageLite {
    private static final ProtoEntry DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private int topicId;
    private long secondaryVersion;
    private long primaryVersion;

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setTopicId(ProtoEntry entry, int topicId) {
        // Bit 1 marks topicId as set; bits 2 and 4 mark the secondary and primary versions.
        entry.bitField0 |= 1;
        entry.topicId = topicId;
    }

    public static void setSecondaryVersion(ProtoEntry entry, long secondaryVersion) {
        entry.bitField0 |= 2;
        entry.secondaryVersion = secondaryVersion;
    }

    public static void setPrimaryVersion(ProtoEntry entry, long primaryVersion) {
        entry.bitField0 |= 4;
        entry.primaryVersion = primaryVersion;
    }

    public final int getTopicId() {
        return topicId;
    }

    public final long getSecondaryVersion() {
        return secondaryVersion;
    }

    public final long getPrimaryVersion() {
        return primaryVersion;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        // Case 3 makes a new message, 4 a builder, 5 gives the default instance and 6 the shared
        // parser; any other value throws.
        switch (ProtoUtil.ordinal(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ProtoEntry();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazy creation checked twice: PARSER is volatile, so a parser made under the lock
                // is seen whole by other threads, and only one is kept.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoEntry.class) {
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
        // Registered when the class loads, so that the runtime can find the default instance by
        // class.
        ProtoEntry defaultInstance = new ProtoEntry();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtoEntry.class, defaultInstance);
    }
}
