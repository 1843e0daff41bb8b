/*
 * Message type with an int version and an optional hf5 config whose presence is recorded in bit 0
 * of bitField. Loading the class passes a static default instance to vi5.l, and newBuilder,
 * parseFrom and t all work from that instance. t maps a request code through ProtoUtil.ordinalOf
 * to a new instance, a builder, the default or the lazily built parser.
 */
package unnamed;

public final class VersionedParams extends vi5 {
    private static final VersionedParams DEFAULT_INSTANCE;
    private static volatile wj5 PARSER;
    private int bitField;
    private hf5 config;
    private int version;

    static {
        DEFAULT_INSTANCE = new VersionedParams();
        vi5.l(VersionedParams.class, DEFAULT_INSTANCE);
    }

    public static ef5 newBuilder() {
        return (ef5) DEFAULT_INSTANCE.g();
    }

    /**
     * Does not touch bitField, so version has no presence bit.
     */
    public static void setVersion(VersionedParams params, int version) {
        params.version = version;
    }

    public static void setConfig(VersionedParams params, hf5 config) {
        params.config = config;
        params.bitField |= 1;
    }

    public static VersionedParams parseFrom(ei5 data, ni5 extensionRegistry) throws fj5 {
        return (VersionedParams) vi5.p(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final int getVersion() {
        return this.version;
    }

    /**
     * Returns hf5.z() when config was never set, so callers get an object rather than null.
     */
    public final hf5 getConfig() {
        hf5 config = this.config;
        if (config == null) {
            return hf5.z();
        }
        return config;
    }

    @Override
    public final Object t(int methodToInvoke, vi5 arg) {
        switch (ProtoUtil.ordinalOf(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 2:
                return new ak5(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new VersionedParams();
            case 4:
                return new ef5(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation on the volatile PARSER under the class lock, so
                // concurrent first calls store just one ui5.
                wj5 parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedParams.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ui5();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // Any request without a case, including 1, ends here with throw null, which raises
            // NullPointerException.
            default:
                throw null;
        }
    }
}
