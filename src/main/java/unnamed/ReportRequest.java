/*
 * Protobuf-lite style message holding optional details, a level, a mode and a limit. The static
 * setters write fields directly, and only details records presence, in the lowest bit of
 * bitField0_. Getters turn the raw stored numbers into enums or codes. dynamicMethod is the single
 * dispatch point that hands out new instances, builders, the shared default instance and a lazily
 * created parser.
 */
package unnamed;

public final class ReportRequest extends GeneratedMessageBase {
    private int bitField0_;
    private ReportDetails details;
    private int level_;
    private int mode_;
    private int limit_;
    private static final ReportRequest DEFAULT_INSTANCE;
    private static volatile MessageParser parser;

    static {
        ReportRequest request = new ReportRequest();
        DEFAULT_INSTANCE = request;
        GeneratedMessageBase.registerDefaultInstance(ReportRequest.class, request);
    }

    /**
     * Sets the presence bit along with the field; passing null still sets the bit, and getDetails
     * then returns the default instance.
     */
    public static void setDetails(ReportRequest request, ReportDetails details) {
        request.details = details;
        request.bitField0_ |= 1;
    }

    public static void setLimit(ReportRequest request, int limit) {
        request.limit_ = limit;
    }

    /**
     * Stores the enum's wire number; getLevel converts it back.
     */
    public static void setLevel(ReportRequest request, Level level) {
        request.level_ = level.getNumber();
    }

    public static void setModeOne(ReportRequest request) {
        request.mode_ = 1;
    }

    public static ProtoBuilderImpl newBuilder() {
        return (ProtoBuilderImpl) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Never returns null: an unset field reads as ReportDetails' default instance, so hasDetails
     * is what tells unset from default.
     */
    public final ReportDetails getDetails() {
        ReportDetails value = details;
        if (value == null) {
            value = ReportDetails.getDefaultInstance();
        }
        return value;
    }

    public final boolean hasDetails() {
        return (bitField0_ & 1) != 0;
    }

    public final int getLimit() {
        return limit_;
    }

    /**
     * Any stored number that Level.forNumber does not recognise reads as UNRECOGNIZED instead of
     * null.
     */
    public final Level getLevel() {
        Level level = Level.forNumber(level_);
        if (level == null) {
            level = Level.UNRECOGNIZED;
        }
        return level;
    }

    /**
     * Maps the raw mode_ through a fixed table: 0→2, 1→3, 2→4, 3→5, and any other value falls
     * through to 1. For example, setModeOne stores 1, so getMode then returns 3.
     */
    public final int getMode() {
        int value = 0;
        switch (mode_) {
            case 0:
                value = 2;
                break;
            case 2:
                value = 4;
                break;
            case 3:
                value = 5;
                break;
            case 1:
                value = 3;
                break;
            default:
                break;
        }
        if (value == 0) {
            value = 1;
        }
        return value;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase meta) {
        // Codes 0, 2, 3, 4, 5 and 6 are handled; any other code reaches throw null, which raises a
        // NullPointerException.
        switch (StringUtils.getMethodCode(method)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objectFieldsArray = {"", "", "", "", ""};
                ReportRequest defaultModeValueReportRequest = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultModeValueReportRequest, "",
                        objectFieldsArray);

            case 3:
                return new ReportRequest();

            case 4:
                return new ProtoBuilderImpl(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            case 6:
                // The volatile read skips locking once the parser exists, and the second read
                // under the class lock stops two threads from each creating a parser.
                MessageParser parser = ReportRequest.parser;
                if (parser == null) {
                    synchronized (ReportRequest.class) {
                        parser = ReportRequest.parser;
                        if (parser == null) {
                            parser = new ReflectiveParser();
                            ReportRequest.parser = parser;
                        }
                    }
                }
                return parser;

            default:
                throw null;
        }
    }
}
