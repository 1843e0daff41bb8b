// Stand-in for a message of the Google Mobile Ads SDK (play-services-ads, renamed in this code),
// which no registry here serves. Ads never load in this build, so no signal is recorded.
package unnamed;

/**
 * What an offline signal was collected for, as a signal record carries it.
 */
public final class SignalInfo extends GeneratedMessageLite {
    private static final SignalInfo DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        SignalInfo signalInfo = new SignalInfo();
        DEFAULT_INSTANCE = signalInfo;
        GeneratedMessageLite.registerDefaultInstance(SignalInfo.class, signalInfo);
    }

    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessageLite generatedMessageLite) {
        switch (ProtoUtil.ordinal(n)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new SignalInfo();
            case 4:
                return new BaseBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (SignalInfo.class) {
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
