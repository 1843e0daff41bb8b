package unnamed;

/**
 * The content thumbnails the ads SDK has stored (DispatchTask kind 28 adds one).
 */
public final class ThemeList extends GeneratedMessageLite {
    private static final ThemeList DEFAULT_INSTANCE = new ThemeList();
    private static volatile MessageParser PARSER;
    private ProtoList records = ProtoList.EMPTY;

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void addRecord(ThemeList _this, ThemeRecord value) {
        // Throws NullPointerException on a null record before the list is touched.
        value.getClass();
        ProtoList records = _this.records;
        // An immutable list is first copied into a mutable one of twice its size
        if (!records.isMutable) {
            int size = records.size();
            _this.records = records.mutableCopyWithCapacity(size + size);
        }
        _this.records.add(value);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite arg) {
        // Any ordinal not listed here, including 1, reaches throw null, which raises
        // NullPointerException.
        switch (ProtoUtil.ordinal(i)) {
            case 0:
                return (byte) 1;
            case 2:
                // The object array names ThemeRecord, the element type of records.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{ThemeRecord.class});
            case 3:
                return new ThemeList();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // PARSER is volatile and checked again under the class lock, so at most one parser
                // is created and every thread sees it fully built.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ThemeList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new ReflectiveParser();
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }

    static {
        registerDefaultInstance(ThemeList.class, DEFAULT_INSTANCE);
    }
}
