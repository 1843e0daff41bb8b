/*
 * A lite protocol message holding a name, a detail message and three millisecond timings. The
 * static block registers the default instance at class load, and dispatchMethod answers the
 * runtime's method codes with that instance, a new instance, a builder, a lazily created parser or
 * the message info.
 */
package unnamed;

public final class ThemeConfig extends GeneratedMessageLite {
    /**
     * Presence bits: setName sets bit 1 and setDetail sets bit 8.
     */
    private int bitFields;
    private int detailBits;
    private SettingsMessage2 detail;
    private int limitMillis;
    private int intervalMillis;
    private int timeoutMillis;
    private String name;

    private int subMessageCount;
    private NestedConfig subMessage;

    public static final int STATE_IS_INITIALIZED = 1;
    public static final int STATE_BUILD_INFO = 2;
    public static final int STATE_NEW_MUTABLE = 3;
    public static final int STATE_NEW_BUILDER = 4;
    public static final int STATE_GET_DEFAULT = 5;
    public static final int STATE_GET_PARSER = 6;
    public static final int STATE_SET_MEMOIZED = 7;
    public static final int STATE_MAKE_IMMUTABLE = 8;

    private static final ThemeConfig defaultInstance;
    private static volatile MessageParser parser;

    public static ThemeConfig getDefaultInstance() {
        return defaultInstance;
    }

    static {
        ThemeConfig themeConfig = new ThemeConfig();
        defaultInstance = themeConfig;
        GeneratedMessageLite.registerDefaultInstance(ThemeConfig.class, themeConfig);
    }

    /**
     * All three timings default to 1000 and the name defaults to empty.
     */
    public ThemeConfig() {
        this.name = "";
        this.timeoutMillis = 1000;
        this.intervalMillis = 1000;
        this.limitMillis = 1000;
    }

    @Override
    public final Object dispatchMethod(int i, GeneratedMessageLite result) {
        // The code is first mapped by ProtoUtil.methodIndex; any index without a case ends in
        // throw null, which raises NullPointerException.
        switch (ProtoUtil.methodIndex(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(defaultInstance,"",new Object[]{"", "", "", "", "", "", "", FieldType.INSTANCE, "", FieldType.INSTANCE, "", FieldType.INSTANCE});
            case 3:
                return new ThemeConfig();
            case 4:
                return new ForwardingWrapper(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking on the volatile field creates only one parser, which is
                // then shared by all callers.
                MessageParser tmp = parser;
                if (tmp == null) {
                    synchronized (ThemeConfig.class) {
                        tmp = parser;
                        if (tmp == null) {
                            tmp = new ReflectiveParser();
                            parser = tmp;
                        }
                    }
                }
                return tmp;
        }

        throw null;
    }

    public static void setName(ThemeConfig message, String value) {
        // Throws NullPointerException for a null message before any field is written; value itself
        // is not checked.
        message.getClass();
        message.bitFields |= 1;
        message.name = value;
    }

    public static void setDetail(ThemeConfig message, SettingsMessage2 value) {
        message.getClass();
        message.detail = value;
        message.bitFields |= 8;
    }
}
