/*
 * Lite message holding a name, a description, a start time, an end time and a duration, with one
 * shared default instance registered when the class loads. The static setters write a field and
 * mark it present in bitField0. dynamicMethod answers GeneratedMessageLite's requests for
 * instances, builders, message info and the lazily created parser. The parseFrom overloads read a
 * ByteString into a new message.
 */
package unnamed;

public final class TimingRecord extends GeneratedMessageLite {
    private static final TimingRecord DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Presence bits: 0x1 name, 0x2 description, 0x4 start time, 0x8 end time, 0x10 duration; a
     * setter marks its field present even when it writes the default value.
     */
    private int bitField0;
    private long duration_;
    private long endTime_;
    private long startTime_;
    /**
     * Strings start empty, not null; setName and setDescription throw NullPointerException on null
     * through getClass, before the bit or the value changes.
     */
    private String name_ = "";
    private String description_ = "";

    static {
        TimingRecord timingRecord = new TimingRecord();
        DEFAULT_INSTANCE = timingRecord;
        GeneratedMessageLite.registerDefaultInstance(TimingRecord.class, timingRecord);
    }

    /**
     * Builders start from the shared default instance.
     */
    public static TimingRecordBuilder newBuilder() {
        return (TimingRecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final long getEndTime() {
        return this.endTime_;
    }

    public final String getName() {
        return this.name_;
    }

    public final long getStartTime() {
        return this.startTime_;
    }

    public final long getDuration() {
        return this.duration_;
    }

    public final String getDescription() {
        return this.description_;
    }

    public static void setDescription(final TimingRecord timingRecord, final String description_) {
        description_.getClass();
        timingRecord.bitField0 |= 0x2;
        timingRecord.description_ = description_;
    }

    public static void setEndTime(final TimingRecord timingRecord, final long endTime_) {
        timingRecord.bitField0 |= 0x8;
        timingRecord.endTime_ = endTime_;
    }

    public static void setStartTime(final TimingRecord timingRecord, final long startTime_) {
        timingRecord.bitField0 |= 0x4;
        timingRecord.startTime_ = startTime_;
    }

    public static void setDuration(final TimingRecord timingRecord, final long duration_) {
        timingRecord.bitField0 |= 0x10;
        timingRecord.duration_ = duration_;
    }

    public static void setName(final TimingRecord timingRecord, final String name_) {
        name_.getClass();
        timingRecord.bitField0 |= 0x1;
        timingRecord.name_ = name_;
    }

    public static TimingRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TimingRecord parseFrom(final ByteString byteString) throws InvalidProtocolException {
        final GeneratedMessageLite message = GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, byteString, SingletonHolder.getDefault());
        // Unlike the two-argument overload, this one checks that the parsed message is initialized
        // before returning it.
        GeneratedMessageLite.checkMessageInitialized(message);
        return (TimingRecord) message;
    }

    public static TimingRecord parseFrom(final ByteString byteString, final SingletonHolder singletonHolder) throws InvalidProtocolException {
        // Returns the partially parsed message without an initialization check.
        return (TimingRecord) GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, byteString, singletonHolder);
    }

    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessageLite generatedMessageLite) {
        // Dispatch on the request's ordinal: 0 returns the byte 1, 2 the message info, 3 a new
        // empty instance, 4 a builder, 5 the default instance and 6 the parser. Any other ordinal,
        // 1 included, reaches throw null, which raises a NullPointerException.
        switch (ProtoUtil.ordinal(n)) {
            default: {
                throw null;
            }
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new RawMessageInfo(TimingRecord.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", "" });
            }
            case 3: {
                return new TimingRecord();
            }
            case 4: {
                return new TimingRecordBuilder(TimingRecord.DEFAULT_INSTANCE);
            }
            case 5: {
                return TimingRecord.DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser parser = TimingRecord.PARSER;
                if (parser == null) {
                    // PARSER is volatile and is read again under the class lock, so concurrent
                    // first calls store at most one ReflectiveParser.
                    synchronized (TimingRecord.class) {
                        parser = TimingRecord.PARSER;
                        if (parser == null) {
                            parser = new ReflectiveParser();
                            TimingRecord.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
    }
}
