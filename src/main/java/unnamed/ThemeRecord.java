package unnamed;

/**
 * One stored content thumbnail of the ads SDK (DispatchTask kind 28): the picture's bytes, their
 * format and where the picture came from.
 */
public final class ThemeRecord extends GeneratedMessageLite {
    /** Format of a PNG picture. */
    public static final int FORMAT_PNG = 1;
    /** Source of a picture taken from the screen. */
    public static final int SOURCE_SCREENSHOT = 1;

    private static final ThemeRecord DEFAULT_INSTANCE = new ThemeRecord();
    private static volatile MessageParser PARSER;
    /**
     * Starts as the empty byte string, so a record never holds null data.
     */
    private ByteString data = ByteString.EMPTY;
    /**
     * 0 until initFormat sets FORMAT_PNG; source follows the same rule with SOURCE_SCREENSHOT.
     */
    private int format;
    private int source;

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setData(ThemeRecord _this, ByteString value) {
        // Throws NullPointerException on null data, so the field keeps its old value.
        value.getClass();
        _this.data = value;
    }

    /** Marks the picture as PNG. */
    public static void initFormat(ThemeRecord _this) {
        _this.format = FORMAT_PNG;
    }

    /** Marks the picture as taken from the screen. */
    public static void initSource(ThemeRecord _this) {
        _this.source = SOURCE_SCREENSHOT;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite arg) {
        // Any ordinal not listed here, including 1, reaches throw null, which raises
        // NullPointerException.
        switch (ProtoUtil.ordinal(i)) {
            case 0:
                return (byte) 1;
            case 2:
                // The empty object array means that no nested message class is named.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ThemeRecord();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // PARSER is volatile and checked again under the class lock, so at most one parser
                // is created and every thread sees it fully built.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ThemeRecord.class) {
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
        registerDefaultInstance(ThemeRecord.class, DEFAULT_INSTANCE);
    }
}
