// Stand-in for a message of the Google Mobile Ads SDK (play-services-ads, renamed in this code),
// which no registry here serves. Ads never load in this build, so no signal is recorded.
package unnamed;

import java.util.Collection;

/**
 * One offline signal record, as EventLogger's signal role stores it: the signals, the device's
 * airplane-mode, mobile-data, network and wifi states, the collection times and batch size, the
 * request and signal info, and whether the collection succeeded. Yes / no / unknown states are
 * kept as the TriState's position.
 */
public final class SignalRecord extends GeneratedMessageLite {
    private static final SignalRecord DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private ProtoList signals_ = ProtoList.EMPTY;
    private int airplaneMode_;
    private int cellularData_;
    private long createdTime_;
    private long lastEventTime_;
    private int batchSize_;
    private RequestInfo requestInfo_;
    private SignalInfo signalInfo_;
    private int networkType_;
    private int success_;
    private long startTime_;
    private long timestamp_;
    private int wifiEnabled_;

    static {
        SignalRecord signalRecord = new SignalRecord();
        DEFAULT_INSTANCE = signalRecord;
        GeneratedMessageLite.registerDefaultInstance(SignalRecord.class, signalRecord);
    }

    public static BaseBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static void addAllSignals(SignalRecord record, Collection values) {
        ProtoList signals = record.signals_;
        // An immutable list is first copied into a mutable one with room for the new values
        if (!signals.isMutable) {
            record.signals_ = signals.mutableCopyWithCapacity(signals.size() + values.size());
        }
        record.signals_.addAll(values);
    }

    public static void setAirplaneMode(SignalRecord record, TriState value) {
        record.airplaneMode_ = value.ordinal();
    }

    public static void setCellularData(SignalRecord record, TriState value) {
        record.cellularData_ = value.ordinal();
    }

    public static void setCreatedTime(SignalRecord record, long value) {
        record.createdTime_ = value;
    }

    public static void setLastEventTime(SignalRecord record, long value) {
        record.lastEventTime_ = value;
    }

    public static void setBatchSize(SignalRecord record, int value) {
        record.batchSize_ = value;
    }

    public static void setRequestInfo(SignalRecord record, RequestInfo value) {
        value.getClass();
        record.requestInfo_ = value;
    }

    public static void setSignalInfo(SignalRecord record, SignalInfo value) {
        value.getClass();
        record.signalInfo_ = value;
    }

    public static void setNetworkType(SignalRecord record, TriState value) {
        record.networkType_ = value.ordinal();
    }

    public static void setSuccess(SignalRecord record, TriState value) {
        record.success_ = value.ordinal();
    }

    public static void setStartTime(SignalRecord record, long value) {
        record.startTime_ = value;
    }

    public static void setTimestamp(SignalRecord record, long value) {
        record.timestamp_ = value;
    }

    public static void setWifiEnabled(SignalRecord record, TriState value) {
        record.wifiEnabled_ = value.ordinal();
    }

    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessageLite generatedMessageLite) {
        switch (ProtoUtil.ordinal(n)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new SignalRecord();
            case 4:
                return new BaseBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (SignalRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ReflectiveParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }
}
