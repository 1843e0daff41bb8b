/*
 * Holds a message type built on GeneratedMessageLite whose only shown behaviour is the dispatch in
 * dynamicMethod. That method hands out a constant byte 1, a RawMessageInfo schema, fresh
 * instances, a NewBuilderFactory, the shared default instance and a lazily created parser.
 */
package unnamed;

public final class AdConfigMessage extends GeneratedMessageLite {
    private static final AdConfigMessage DEFAULT_INSTANCE = new AdConfigMessage();
    private static volatile MessageParser PARSER;
    private IntProtoList entries;
    private int bitField0;
    private int type;
    private int flags;
    private String adUnitId = "";
    private ByteString bytes = ByteString.EMPTY;
    private ProtoList values = ProtoLists.EMPTY;

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already built when it
        // is registered here and is never registered as null.
        GeneratedMessageLite.registerDefaultInstance(AdConfigMessage.class, DEFAULT_INSTANCE);
    }

    public AdConfigMessage() {
        this.entries = IntProtoLists.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite generatedMessageLite) {
        // Maps the raw method code to a case index. Index 1 has no branch here, so it falls
        // through to the thrown NullPointerException, as any index outside 0 and 2 to 6 does.
        int methodIndex = ProtoUtil.ordinalOf(method);
        if (methodIndex == 0) {
            return (byte) 1;
        }
        if (methodIndex == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", AdConfigEntry.class, ""});
        }
        if (methodIndex == 3) {
            return new AdConfigMessage();
        }
        if (methodIndex == 4) {
            return new NewBuilderFactory(DEFAULT_INSTANCE);
        }
        if (methodIndex == 5) {
            return DEFAULT_INSTANCE;
        }
        if (methodIndex != 6) {
            throw null;
        }
        // Double-checked locking: the volatile read lets later calls skip the lock, and the second
        // read inside the lock stops two threads from each installing their own parser.
        MessageParser messageParser = PARSER;
        if (messageParser == null) {
            synchronized (AdConfigMessage.class) {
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
