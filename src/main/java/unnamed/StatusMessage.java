/*
 * Message type whose default instance is created when the class initializes. dynamicMethod answers
 * by ordinal with a new empty message, a GeneratedBuilder on the default, the default itself,
 * schema info, or a lazily created parser.
 */
package unnamed;

public final class StatusMessage extends GeneratedMessageLite {
    private static final StatusMessage DEFAULT_INSTANCE;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    private static volatile MessageParser PARSER;
    private int zze;
    private int zzf;
    private int zzg;

    // Returns the message machinery selected by the method index.
    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite instance) {
        switch (ProtoUtil.ordinal(method)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new StatusMessage();
            case 4:
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (StatusMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            // Double-checked locking on the volatile PARSER lets all racing
                            // threads end up with one shared parser.
                            parser = new ReflectiveParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    static {
        StatusMessage defaultInstance = new StatusMessage();
        // Assigned before registration so the registered object is the one case 5 returns.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(StatusMessage.class, defaultInstance);
    }
}
