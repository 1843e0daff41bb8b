/*
 * A protobuf-lite style message that holds profiling numbers: times, byte counts, counts and
 * sizes. Static setters each write one field and set its presence bit in bitField0_. dynamicMethod
 * serves the generic runtime, returning message info, new instances, builders, the shared default
 * instance and a lazily created parser. The default instance is built and registered once in the
 * static block, and newBuilder starts from it.
 */
package unnamed;

public final class ProfileStatsMessage extends GeneratedMessageLite {
    /**
     * Created and registered in the static block; dynamicMethod returns it for index 5 and builds
     * builders and message info from it.
     */
    private static final ProfileStatsMessage DEFAULT_INSTANCE;
    /**
     * Declared volatile so that a parser created under the lock in dynamicMethod is seen fully
     * built by threads that read it without the lock.
     */
    private static volatile MessageParser PARSER;
    /**
     * Most fields start at -1; rxBytes_ and txBytes_ start at 0, and threadCount_ and batchSize_
     * at 1000.
     */
    private long backgroundMillis_ = -1L;
    private long bytesReceived_ = -1L;
    private long bytesSent_ = -1L;
    /**
     * Presence bits, one per settable field: 0x01 start time, 0x02 end time, 0x04 duration, 0x08
     * pause, 0x10 elapsed, 0x20 idle, 0x40 batch size, 0x80 session, 0x100 foreground, 0x200
     * background, 0x400 thread count, 0x800 bytes sent, 0x1000 bytes received, 0x2000 network,
     * 0x4000 cpu, 0x8000 rx, 0x10000 tx, 0x20000 memory and 0x40000 gc count.
     */
    private int bitField0_;
    private long cpuMillis_ = -1L;
    private long durationMillis_ = -1L;
    private long elapsedMillis_ = -1L;
    private long endTimeMillis_ = -1L;
    private long foregroundMillis_ = -1L;
    private long gcCount_ = -1L;
    private long idleMillis_ = -1L;
    private long memoryBytes_ = -1L;
    private long networkMillis_ = -1L;
    private long pauseMillis_ = -1L;
    private long retryCount_ = -1L;
    private long rxBytes_;
    private long sessionMillis_ = -1L;
    private long startTimeMillis_ = -1L;
    private long timeoutMillis_ = -1L;
    private long txBytes_;
    private int threadCount_ = 1000;
    private int batchSize_ = 1000;

    static {
        ProfileStatsMessage msg = new ProfileStatsMessage();
        DEFAULT_INSTANCE = msg;

        // The static initializer runs once when the class is initialized, so only this one default
        // instance is registered for the class.
        GeneratedMessageLite.registerDefaultInstance(ProfileStatsMessage.class, msg);
    }

    /**
     * The cast assumes that createBuilder on the default instance returns a GeneratedBuilder.
     */
    public static GeneratedBuilder newBuilder() {
        GeneratedBuilder b = (GeneratedBuilder)DEFAULT_INSTANCE.createBuilder();
        return b;
    }

    public static void setIdleMillis(ProfileStatsMessage message, long value) {
        message.bitField0_ |= 0x0020;
        message.idleMillis_ = value;
    }

    public static void setBytesReceived(ProfileStatsMessage message, long value) {
        message.bitField0_ |= 0x1000;
        message.bytesReceived_ = value;
    }

    public static void setBackgroundMillis(ProfileStatsMessage message, long value) {
        message.bitField0_ |= 0x0200;
        message.backgroundMillis_ = value;
    }

    public static void setBytesSent(ProfileStatsMessage message, long value) {
        message.bitField0_ |= 0x0800;
        message.bytesSent_ = value;
    }

    public static void setDurationMillis(ProfileStatsMessage message, long value) {
        message.bitField0_ |= 0x04;
        message.durationMillis_ = value;
    }

    public static void setElapsedMillis(ProfileStatsMessage message, long value) {
        message.bitField0_ |= 0x10;
        message.elapsedMillis_ = value;
    }

    public static void setSessionMillis(ProfileStatsMessage message, long value) {
        message.bitField0_ |= 0x80;
        message.sessionMillis_ = value;
    }

    public static void setMemoryBytes(ProfileStatsMessage message, long value) {
        message.bitField0_ |= 0x020000;
        message.memoryBytes_ = value;
    }

    /**
     * -9 is the bitwise complement of 0x08, so this clears only the pause bit and puts the value
     * back to its -1 default.
     */
    public static void clearPauseMillis(ProfileStatsMessage message) {
        message.bitField0_ &= -9;
        message.pauseMillis_ = -1L;
    }

    public static void setStartTimeMillis(ProfileStatsMessage message, long value) {
        message.bitField0_ |= 0x01;
        message.startTimeMillis_ = value;
    }

    public static void setGcCount(ProfileStatsMessage message, long value) {
        message.bitField0_ |= 0x040000;
        message.gcCount_ = value;
    }

    public static void setEndTimeMillis(ProfileStatsMessage message, long value) {
        message.bitField0_ |= 0x02;
        message.endTimeMillis_ = value;
    }

    public static void setForegroundMillis(ProfileStatsMessage message, long value) {
        message.bitField0_ |= 0x0100;
        message.foregroundMillis_ = value;
    }

    public static void setRxBytes(ProfileStatsMessage message, long value) {
        message.bitField0_ |= 0x8000;
        message.rxBytes_ = value;
    }

    public static void setTxBytes(ProfileStatsMessage message, long value) {
        message.bitField0_ |= 0x010000;
        message.txBytes_ = value;
    }

    public static void setNetworkMillis(ProfileStatsMessage message, long value) {
        message.bitField0_ |= 0x2000;
        message.networkMillis_ = value;
    }

    public static void setCpuMillis(ProfileStatsMessage message, long value) {
        message.bitField0_ |= 0x4000;
        message.cpuMillis_ = value;
    }

    /**
     * Stores one less than the argument, e.g. 4 is kept as 3, and then sets bit 0x400.
     */
    public static void setThreadCount(ProfileStatsMessage message, int value) {
        message.threadCount_ = value - 1;
        message.bitField0_ |= 0x0400;
    }

    /**
     * Uses the same offset as setThreadCount: 10 is kept as 9, and bit 0x40 is set.
     */
    public static void setBatchSize(ProfileStatsMessage message, int value) {
        message.batchSize_ = value - 1;
        message.bitField0_ |= 0x40;
    }

    public static void setPauseMillis(ProfileStatsMessage message, long value) {
        message.bitField0_ |= 0x08;
        message.pauseMillis_ = value;
    }

    /**
     * Switches on ProtoUtil.ordinal(method): 0 returns the byte 1, 2 the message info, 3 a new
     * empty message, 4 a builder on the default instance, 5 the default instance and 6 the shared
     * parser. Index 1 and any unknown index end in throw null, which raises NullPointerException.
     */
    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite other) {
        int index = ProtoUtil.ordinal(method);
        switch (index) {
            case 0: {
                return ((byte)1);
            }
            case 2: {
                // Holds 24 entries, all empty strings except FieldType.INSTANCE at indices 8 and
                // 13, and is passed to RawMessageInfo together with the default instance.
                Object[] fields = new Object[24];
                fields[0] = "";
                fields[1] = "";
                fields[2] = "";
                fields[3] = "";
                fields[4] = "";
                fields[5] = "";
                fields[6] = "";
                fields[7] = "";
                FieldType verifier = FieldType.INSTANCE;
                fields[8] = verifier;
                fields[9] = "";
                fields[10] = "";
                fields[11] = "";
                fields[12] = "";
                fields[13] = verifier;
                fields[14] = "";
                fields[15] = "";
                fields[16] = "";
                fields[17] = "";
                fields[18] = "";
                fields[19] = "";
                fields[20] = "";
                fields[21] = "";
                fields[22] = "";
                fields[23] = "";
                return new RawMessageInfo(ProfileStatsMessage.DEFAULT_INSTANCE, "", fields);
            }
            case 3: {
                return new ProfileStatsMessage();
            }
            case 4: {
                return new GeneratedBuilder(ProfileStatsMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProfileStatsMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                break;
            }
            default: {
                throw null;
            }
        }

        // Double-checked lazy creation: the unlocked read skips the lock once PARSER exists, and
        // the second read under the class lock keeps two threads from each creating a parser.
        MessageParser parser = ProfileStatsMessage.PARSER;
        if(parser == null) {
            Class lock = ProfileStatsMessage.class;
            synchronized(lock) {
                parser = ProfileStatsMessage.PARSER;
                if(parser == null) {
                    parser = new ReflectiveParser();
                    ProfileStatsMessage.PARSER = parser;
                }
            }
        }

        return parser;
    }
}
