// Stand-in for a message of the Google Mobile Ads SDK (play-services-ads, renamed in this code),
// which no registry here serves: a program the SDK downloads, which EventLogger's cache role
// stores. Ads never load in this build, so no such program arrives.
package unnamed;

/**
 * A downloaded program: its metadata (name, description and times), its code (a jar) and its
 * configuration bytes.
 */
public final class AdRequest extends GeneratedMessageLite {
    private static final AdRequest DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private TimingRecord metadata_;
    private ByteString jarData_ = ByteString.EMPTY;
    private ByteString configData_ = ByteString.EMPTY;

    static {
        AdRequest adRequest = new AdRequest();
        DEFAULT_INSTANCE = adRequest;
        GeneratedMessageLite.registerDefaultInstance(AdRequest.class, adRequest);
    }

    /** The program's name, description and times; the default record when none was set. */
    public final TimingRecord getMetadata() {
        return metadata_ == null ? TimingRecord.getDefaultInstance() : metadata_;
    }

    public final ByteString getJarData() {
        return jarData_;
    }

    public final ByteString getConfigData() {
        return configData_;
    }

    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessageLite generatedMessageLite) {
        switch (ProtoUtil.ordinal(n)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            case 3:
                return new AdRequest();
            case 4:
                return new BaseBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (AdRequest.class) {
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
